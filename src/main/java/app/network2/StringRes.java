package app.network2;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringRes {
    public static int a = R.string.app_network2_string_res_a;
    public static int b = R.string.app_network2_string_res_b;
    public static int c = R.string.app_network2_string_res_c;
    public static int d = R.string.app_network2_string_res_d;
    public static int e = R.string.app_network2_string_res_e;
    public static int f = R.string.app_network2_string_res_f;
    public static int g = R.string.app_network2_string_res_g;
    public static int h = R.string.app_network2_string_res_h;
    public static int i = R.string.app_network2_string_res_i;

    private StringRes() {
    }
}
