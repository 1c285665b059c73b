package destinations;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Destinations {
    public static int COOKIES = R.id.cookies;
    public static int popUpTarget = R.id.pop_up_target;

    private Destinations() {
    }
}
