package geoblocationlayout;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class GeoblocationLayouts {
    public static int fragmentGeoblocationLayout = R.layout.fragment_geoblocation;

    private GeoblocationLayouts() {
    }
}
