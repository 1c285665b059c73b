package geolocation;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class GeolocationIds {
    public static int geolocationDestination = R.id.geolocation_destination;

    private GeolocationIds() {
    }
}
