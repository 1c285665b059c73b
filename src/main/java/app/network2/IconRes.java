package app.network2;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class IconRes {
    public static int a = R.drawable.app_network2_icon_res_a;
    public static int b = R.drawable.app_network2_icon_res_b;
    public static int c = R.drawable.app_network2_icon_res_c;
    public static int d = R.drawable.app_network2_icon_res_d;
    public static int e = R.drawable.app_network2_icon_res_e;
    public static int f = R.drawable.app_network2_icon_res_f;
    public static int g = R.drawable.app_network2_icon_res_g;
    public static int h = R.drawable.app_network2_icon_res_h;
    public static int i = R.drawable.app_network2_icon_res_i;

    private IconRes() {
    }
}
