package ui.resources;

import cz.garrimex.sazkabet.R;

/**
 * Drawable ids the compose screens paint, copied from R when the class initialises.
 */
public final class ColorRes {
    public static int splashLogo = R.drawable.splash_logo;
    public static int c = R.drawable.ui_resources_color_res_c;
    public static int d = R.drawable.ui_resources_color_res_d;
    public static int e = R.drawable.ui_resources_color_res_e;
    public static int ic_chevron_right = R.drawable.ic_chevron_right;
}
