package strings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class OutcomeStrings {
    public static int showMoreRows = R.plurals.show_more_rows;

    private OutcomeStrings() {
    }
}
