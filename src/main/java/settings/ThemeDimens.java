package settings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeDimens {
    public static int buttonHeight = R.dimen.button_height;

    private ThemeDimens() {
    }
}
