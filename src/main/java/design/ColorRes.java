package design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorRes {
    public static int arrow = R.drawable.arrow;
    public static int backIcon = R.drawable.back_icon;

    private ColorRes() {
    }
}
