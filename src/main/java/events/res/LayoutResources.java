package events.res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int leadingItemLayout = R.layout.leading_item_layout;
    public static int leadingOrTrailingItemLayout = R.layout.leading_or_trailing_item_layout;
    public static int otherTrailingItemLayout = R.layout.other_trailing_item_layout;
    public static int trailingItemLayout = R.layout.trailing_item_layout;

    private LayoutResources() {
    }
}
