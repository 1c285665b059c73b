package app.design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerSizeRes {
    public static int SPACING = R.dimen.spacing;

    private DividerSizeRes() {
    }
}
