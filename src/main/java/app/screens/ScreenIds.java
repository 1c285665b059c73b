package app.screens;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ScreenIds {
    public static int screenId = R.id.screen_id;

    private ScreenIds() {
    }
}
