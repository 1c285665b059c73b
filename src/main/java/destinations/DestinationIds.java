package destinations;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DestinationIds {
    public static int destination = R.id.destination;
    public static int messageDestination = R.id.message_destination;

    private DestinationIds() {
    }
}
