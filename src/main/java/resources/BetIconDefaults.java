package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class BetIconDefaults {
    public static int DEFAULT_STYLE = R.drawable.ic_bet_in_progress;

    private BetIconDefaults() {
    }
}
