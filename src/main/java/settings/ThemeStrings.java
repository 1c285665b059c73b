package settings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeStrings {
    public static int gdprButtonText = R.string.gdpr_button_text;

    private ThemeStrings() {
    }
}
