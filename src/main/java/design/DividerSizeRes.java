package design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerSizeRes {
    public static int ITEM_DIVIDER = R.dimen.item_divider;
    public static int SECTION_DIVIDER = R.dimen.section_divider;
    public static int borderWidth = R.dimen.border_width;
    public static int divider_size = R.dimen.divider_size;
    public static int height = R.dimen.height;
    public static int item_spacing = R.dimen.item_spacing;
    public static int medium = R.dimen.medium;
    public static int small = R.dimen.small;

    private DividerSizeRes() {
    }
}
