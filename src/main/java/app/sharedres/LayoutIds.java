package app.sharedres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutIds {
    public static int c = R.layout.include_scroll_to_top_button;
    public static int e = R.layout.layout_retry_popup;
    public static int f = R.layout.merge_error_layout;

    private LayoutIds() {
    }
}
