package common;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class CommonStrings {
    public static int error_general = R.string.error_general;

    private CommonStrings() {
    }
}
