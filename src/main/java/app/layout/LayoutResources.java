package app.layout;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int view_item_chip = R.layout.view_item_chip;

    private LayoutResources() {
    }
}
