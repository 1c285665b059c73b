package core;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int pillBackground = R.color.pill_background;
    public static int pillText = R.color.pill_text;

    private DividerColorRes() {
    }
}
