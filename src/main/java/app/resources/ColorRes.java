package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorRes {
    public static int error_icon_connection = R.color.error_icon_connection;
    public static int error_icon_protocol = R.color.error_icon_protocol;
    public static int error_icon_unknown = R.color.error_icon_unknown;

    private ColorRes() {
    }
}
