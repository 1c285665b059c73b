package app.layout;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int view_item_chip = R.layout.item_sport_chip;

    private LayoutResources() {
    }
}
