package dimens;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerSizeRes {
    public static int badgeOffset = R.dimen.badge_offset;
    public static int itemSpacing = R.dimen.item_spacing;
    public static int spacingLarge = R.dimen.spacing_large;
    public static int spacingMedium = R.dimen.spacing_medium;
    public static int spacingSmall = R.dimen.spacing_small;

    private DividerSizeRes() {
    }
}
