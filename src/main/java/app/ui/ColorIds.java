package app.ui;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int m = R.drawable.app_ui_color_ids_m;

    private ColorIds() {
    }
}
