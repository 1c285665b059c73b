package app.design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorRes {
    public static int CLEAR_ICON = R.drawable.clear_icon;

    private ColorRes() {
    }
}
