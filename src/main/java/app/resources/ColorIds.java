package app.resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int iconFavouriteActive = R.drawable.icon_favourite_active;
    public static int iconFavouriteInactive = R.drawable.icon_favourite_inactive;

    private ColorIds() {
    }
}
