package match;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int SCORE = R.string.score;

    private EventTypes() {
    }
}
