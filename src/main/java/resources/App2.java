package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class App2 {
    public static int streamButtonIcon = R.drawable.stream_button_icon;

    private App2() {
    }
}
