package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int selected = R.color.selected;
    public static int unselected = R.color.unselected;

    private DividerColorRes() {
    }
}
