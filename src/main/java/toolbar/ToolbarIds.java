package toolbar;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ToolbarIds {
    public static int marketDetailToolbar = R.id.market_detail_toolbar;
    public static int marketFilterToolbar = R.id.market_filter_toolbar;
    public static int marketListToolbar = R.id.market_list_toolbar;

    private ToolbarIds() {
    }
}
