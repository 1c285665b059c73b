package ids;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionToEventDetail = R.id.action_to_event_detail;
    public static int defaultAction = R.id.default_action;

    private ViewIds() {
    }
}
