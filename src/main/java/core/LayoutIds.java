package core;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutIds {
    public static int merge_error_layout = R.layout.merge_error_layout;
    public static int merge_transparent_loading_overlay = R.layout.merge_transparent_loading_overlay;

    private LayoutIds() {
    }
}
