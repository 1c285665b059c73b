package app.ui.layout;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int fragment_favourites = R.layout.fragment_favourite_events;

    private LayoutResources() {
    }
}
