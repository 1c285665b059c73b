package app.drawables;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DrawableResources {
    public static int sortActive = R.drawable.sort_active;
    public static int sortInactive = R.drawable.sort_inactive;

    private DrawableResources() {
    }
}
