package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Drawables {
    public static int statusLose = R.drawable.status_lose;
    public static int statusUnknown = R.drawable.status_unknown;
    public static int statusVoid = R.drawable.status_void;
    public static int statusWin = R.drawable.status_win;

    private Drawables() {
    }
}
