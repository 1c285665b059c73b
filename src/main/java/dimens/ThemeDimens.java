package dimens;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeDimens {
    public static int bottomPadding = R.dimen.bottom_padding;
    public static int contentPadding = R.dimen.content_padding;
    public static int itemSpacing = R.dimen.item_spacing;

    private ThemeDimens() {
    }
}
