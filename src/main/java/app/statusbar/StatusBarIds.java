package app.statusbar;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StatusBarIds {
    public static int fragment = R.id.fragment;

    private StatusBarIds() {
    }
}
