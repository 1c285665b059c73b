package eventres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int item_league_header = R.layout.item_event_league_header; // the league header of the event lists, which AbstractActionBinding binds

    private LayoutResources() {
    }
}
