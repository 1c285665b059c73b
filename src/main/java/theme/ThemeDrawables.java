package theme;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeDrawables {
    public static int ic_games_app = R.drawable.ic_games_app;
    public static int ic_online_app = R.drawable.ic_online_app;

    private ThemeDrawables() {
    }
}
