package common;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutIds {
    public static int includeScrollToTopButton = R.layout.include_scroll_to_top_button;
    public static int include_scroll_to_top_button = R.layout.include_scroll_to_top_button;
    public static int layoutRetryPopup = R.layout.layout_retry_popup;
    public static int layout_retry_popup = R.layout.layout_retry_popup;
    public static int mergeErrorLayout = R.layout.merge_error_layout;
    public static int mergeTransparentLoadingOverlay = R.layout.merge_transparent_loading_overlay;
    public static int merge_error_layout = R.layout.merge_error_layout;
    public static int merge_transparent_loading_overlay = R.layout.merge_transparent_loading_overlay;

    private LayoutIds() {
    }
}
