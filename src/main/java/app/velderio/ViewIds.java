package app.velderio;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int SEARCH_LAYOUT = R.id.search_layout;

    private ViewIds() {
    }
}
