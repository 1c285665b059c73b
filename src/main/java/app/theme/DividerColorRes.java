package app.theme;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int currentScore = R.color.current_score;
    public static int i = R.color.app_theme_divider_color_res_i;
    public static int n = R.color.app_theme_divider_color_res_n;
    public static int o = R.color.app_theme_divider_color_res_o;

    private DividerColorRes() {
    }
}
