package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int ACTION_TO_EVENT = R.id.action_to_event;
    public static int ACTION_TO_LEAGUE = R.id.action_to_league;

    private ViewIds() {
    }
}
