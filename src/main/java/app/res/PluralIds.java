package app.res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class PluralIds {
    public static int statuses_errors = R.plurals.statuses_errors;

    private PluralIds() {
    }
}
