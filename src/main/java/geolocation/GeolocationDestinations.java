package geolocation;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class GeolocationDestinations {
    public static int PERMISSION = R.id.permission;

    private GeolocationDestinations() {
    }
}
