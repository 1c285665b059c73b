package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class BetDetailsColor {
    public static int stakeInputStroke = R.color.stake_input_stroke;

    private BetDetailsColor() {
    }
}
