package app.user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class UserPlurals {
    public static int days = R.plurals.days;
    public static int hours = R.plurals.hours;
    public static int minutes = R.plurals.minutes;

    private UserPlurals() {
    }
}
