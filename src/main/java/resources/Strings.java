package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Strings {
    public static int negativeButtonLabel = R.string.negative_button_label;
    public static int verificationButtonLabel = R.string.verification_button_label;

    private Strings() {
    }
}
