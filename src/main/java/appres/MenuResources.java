package appres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class MenuResources {
    public static int mainToolbar = R.menu.main_toolbar;

    private MenuResources() {
    }
}
