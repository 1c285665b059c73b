package user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Plurals {
    public static int string_timer_format = R.plurals.string_timer_format;

    private Plurals() {
    }
}
