package commonstrings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringResources {
    public static int error_generic = R.string.error_generic;
    public static int error_internet_connection = R.string.error_internet_connection;
    public static int error_server = R.string.error_server;

    private StringResources() {
    }
}
