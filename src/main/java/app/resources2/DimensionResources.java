package app.resources2;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DimensionResources {
    public static int chipMinWidth = R.dimen.chip_min_width;

    private DimensionResources() {
    }
}
