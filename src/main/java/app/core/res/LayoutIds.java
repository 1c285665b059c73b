package app.core.res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutIds {
    public static int ERROR_LAYOUT = R.layout.merge_error_layout;
    public static int RETRY_POPUP = R.layout.layout_retry_popup;
    public static int SCROLL_TO_TOP_BUTTON = R.layout.include_scroll_to_top_button;

    private LayoutIds() {
    }
}
