package core;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ToolbarIds {
    public static int depositFragment = R.id.depositRedirectionDestination;

    private ToolbarIds() {
    }
}
