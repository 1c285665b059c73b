/*
 * Holds a three-element int array and index values for reading it.
 */
package app.resources3;

public final class StyleableRes {
    public static int[] attrIds = new int[]{
        2130969715,
        2130969716,
        2130969836
    };

    /**
     * defaultIndex is 0, and with valueOne = 1 and valueTwo = 2 it covers indices 0 to 2 of
     * attrIds.
     */
    public static int defaultIndex;
    public static int valueOne = 1;
    public static int valueTwo = 0x2;
}
