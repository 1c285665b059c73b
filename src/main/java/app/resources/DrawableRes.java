package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DrawableRes {
    public static int n = R.drawable.app_resources_drawable_res_n;
    public static int o = R.drawable.app_resources_drawable_res_o;

    private DrawableRes() {
    }
}
