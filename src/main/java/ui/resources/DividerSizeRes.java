package ui.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerSizeRes {
    public static int b = R.dimen.ui_resources_divider_size_res_b;
    public static int d = R.dimen.ui_resources_divider_size_res_d;
    public static int e = R.dimen.ui_resources_divider_size_res_e;
    public static int i = R.dimen.ui_resources_divider_size_res_i;

    private DividerSizeRes() {
    }
}
