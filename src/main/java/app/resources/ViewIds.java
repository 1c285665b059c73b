package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int ACTION_TO_EVENT = R.id.ACTION_TO_EVENT;
    public static int ACTION_TO_LEAGUE = R.id.ACTION_TO_LEAGUE;

    private ViewIds() {
    }
}
