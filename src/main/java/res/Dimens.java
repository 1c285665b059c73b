package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Dimens {
    public static int page_margin = R.dimen.page_margin;
    public static int ratioCellHeight = R.dimen.ratio_cell_height;

    private Dimens() {
    }
}
