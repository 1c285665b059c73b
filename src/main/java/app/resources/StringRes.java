package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringRes {
    public static int error_description_connection = R.string.error_description_connection;
    public static int error_description_protocol = R.string.error_description_protocol;
    public static int error_description_unknown = R.string.error_description_unknown;
    public static int error_headline_connection = R.string.error_headline_connection;
    public static int error_headline_protocol = R.string.error_headline_protocol;
    public static int error_headline_unknown = R.string.error_headline_unknown;

    private StringRes() {
    }
}
