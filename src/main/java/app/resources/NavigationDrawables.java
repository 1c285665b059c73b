package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class NavigationDrawables {
    public static int staticIcon = R.drawable.static_icon;

    private NavigationDrawables() {
    }
}
