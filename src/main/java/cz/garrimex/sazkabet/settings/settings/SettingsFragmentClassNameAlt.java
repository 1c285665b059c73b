/*
 * Duplicates the class name held by SettingsFragmentClassName in a separate field.
 */
package cz.garrimex.sazkabet.settings.settings;

public final class SettingsFragmentClassNameAlt {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.settings.q";
}
