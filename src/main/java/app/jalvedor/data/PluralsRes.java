package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class PluralsRes {
    public static int combi_bet_count = R.plurals.combi_bet_count;
    public static int more_outcomes_count = R.plurals.more_outcomes_count;

    private PluralsRes() {
    }
}
