package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ButtonBaseCheck {
    public static int stakeErrorColor = R.color.stake_error_color;

    private ButtonBaseCheck() {
    }
}
