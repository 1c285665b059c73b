package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ToolbarIds {
    public static int EPF = R.id.epf;
    public static int VIRTUAL_SPORTS = R.id.virtual_sports;

    private ToolbarIds() {
    }
}
