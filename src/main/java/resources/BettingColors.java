package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class BettingColors {
    public static int primaryRedLight = R.color.primary_red_light;

    private BettingColors() {
    }
}
