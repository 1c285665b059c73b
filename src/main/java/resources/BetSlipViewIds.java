package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class BetSlipViewIds {
    public static int placeBetSheet = R.layout.dialog_place_bet;

    private BetSlipViewIds() {
    }
}
