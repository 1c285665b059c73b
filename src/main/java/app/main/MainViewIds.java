package app.main;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class MainViewIds {
    public static int EPF = R.id.EPF;
    public static int HOME = R.id.HOME;
    public static int MAIN_MENU = R.id.MAIN_MENU;
    public static int SPLASH = R.id.SPLASH;

    private MainViewIds() {
    }
}
