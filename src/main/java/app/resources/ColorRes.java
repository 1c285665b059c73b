package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises: the error screens' icons, drawn with painterResource. */
public final class ColorRes {
    public static int error_icon_connection = R.drawable.error_icon_connection;
    public static int error_icon_protocol = R.drawable.error_icon_protocol;
    public static int error_icon_unknown = R.drawable.error_icon_unknown;

    private ColorRes() {
    }
}
