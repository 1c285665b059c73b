/*
 * Holds a fully qualified class name string in a non-final static field.
 */
package cz.garrimex.sazkabet.settings.settings;

public final class SettingsFragmentClassName {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.settings.q";
}
