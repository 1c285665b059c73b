package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Drawables {
    public static int lock = R.drawable.lock;
    public static int oddsLowering = R.drawable.odds_lowering;
    public static int oddsRaising = R.drawable.odds_raising;

    private Drawables() {
    }
}
