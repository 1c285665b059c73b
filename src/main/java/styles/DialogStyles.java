package styles;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DialogStyles {
    public static int dialogStyle = R.style.DialogStyle;

    private DialogStyles() {
    }
}
