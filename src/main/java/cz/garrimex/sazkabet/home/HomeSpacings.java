/*
 * Four spacing constants in steps of five, from 0 to 15, each assigned once in the static block.
 */
package cz.garrimex.sazkabet.home;

public class HomeSpacings {
    public static final int spacingNone;
    public static final int spacingSmall;
    public static final int spacingMedium;
    public static final int spacingLarge;

    static {
        spacingNone = 0;
        spacingSmall = 5;
        spacingMedium = 10;
        spacingLarge = 15;
    }
}
