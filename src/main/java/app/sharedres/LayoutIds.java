package app.sharedres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutIds {
    public static int c = R.layout.app_sharedres_layout_ids_c;
    public static int e = R.layout.app_sharedres_layout_ids_e;
    public static int f = R.layout.app_sharedres_layout_ids_f;

    private LayoutIds() {
    }
}
