package app.viewmodel;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewModelIds {
    public static int hostDestination = R.id.host_destination;

    private ViewModelIds() {
    }
}
