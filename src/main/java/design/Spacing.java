package design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Spacing {
    public static int SMALL = R.dimen.small;

    private Spacing() {
    }
}
