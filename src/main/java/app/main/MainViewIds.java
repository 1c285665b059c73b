package app.main;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class MainViewIds {
    public static int EPF = R.id.epf;
    public static int HOME = R.id.home;
    public static int MAIN_MENU = R.id.main_menu;
    public static int SPLASH = R.id.splash;

    private MainViewIds() {
    }
}
