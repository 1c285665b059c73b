package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int iconInactive = R.color.icon_inactive;

    private DividerColorRes() {
    }
}
