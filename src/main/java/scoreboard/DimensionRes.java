package scoreboard;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DimensionRes {
    public static int pillRadius = R.dimen.pill_radius;

    private DimensionRes() {
    }
}
