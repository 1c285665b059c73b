package strings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringResources {
    public static int snackbarMessage = R.string.snackbar_message;

    private StringResources() {
    }
}
