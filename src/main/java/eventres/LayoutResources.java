package eventres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int item_league_header = R.layout.item_league_header;

    private LayoutResources() {
    }
}
