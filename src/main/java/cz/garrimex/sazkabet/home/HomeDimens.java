/*
 * Two padding dimension resource ids for home, kept as ints.
 */
package cz.garrimex.sazkabet.home;

public final class HomeDimens {
    public static int homeHorizontalPadding = 2131166111;
    public static int homeVerticalPadding = 2131166189;
}
