/*
 * Holds a fully qualified class name string, reassignable at runtime.
 */
package cz.garrimex.sazkabet.settings.theme;

public final class ThemeFragmentClassName {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.theme.j";
}
