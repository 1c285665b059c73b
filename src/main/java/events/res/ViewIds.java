package events.res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int alternateHeaderViewId = R.id.alternate_header_view_id;
    public static int headerViewId = R.id.header_view_id;

    private ViewIds() {
    }
}
