package app.eventdetail;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int ratiosTitle = R.id.ratios_title;

    private ViewIds() {
    }
}
