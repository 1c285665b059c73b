package app.common;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutIds {
    public static int merge_error_layout = R.layout.merge_error_layout;

    private LayoutIds() {
    }
}
