package events;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringIds {
    public static int numberOfMarkets = R.string.number_of_markets;

    private StringIds() {
    }
}
