package app.ui.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int text_primary = R.color.text_primary;
    public static int text_secondary = R.color.text_secondary;

    private DividerColorRes() {
    }
}
