package colors;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int cardCountBackground = R.color.card_count_background;
    public static int cardCountText = R.color.card_count_text;

    private DividerColorRes() {
    }
}
