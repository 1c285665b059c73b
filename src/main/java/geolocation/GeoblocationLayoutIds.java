package geolocation;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class GeoblocationLayoutIds {
    public static int fragment_geoblocation = R.layout.fragment_geoblocation;

    private GeoblocationLayoutIds() {
    }
}
