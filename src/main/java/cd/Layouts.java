package cd;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Layouts {
    public static int consentDialog = R.layout.consent_dialog;

    private Layouts() {
    }
}
