package toolbar;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ToolbarIds {
    public static int marketDetailToolbar = R.id.marketDetailToolbar;
    public static int marketFilterToolbar = R.id.marketFilterToolbar;
    public static int marketListToolbar = R.id.marketListToolbar;

    private ToolbarIds() {
    }
}
