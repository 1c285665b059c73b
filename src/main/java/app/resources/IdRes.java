package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class IdRes {
    public static int V = R.id.v;

    private IdRes() {
    }
}
