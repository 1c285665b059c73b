/*
 * Same class name string as ThemeFragmentClassName, stored in its own field.
 */
package cz.garrimex.sazkabet.settings.theme;

public final class ThemeFragmentClassNameAlt {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.theme.j";
    
}
