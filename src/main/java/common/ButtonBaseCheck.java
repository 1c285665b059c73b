package common;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ButtonBaseCheck {
    public static int dialog_theme = R.style.DialogTheme;

    private ButtonBaseCheck() {
    }
}
