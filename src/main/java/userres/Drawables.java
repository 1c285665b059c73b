package userres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Drawables {
    public static int due_diligence_image = R.drawable.due_diligence_image;
    public static int ic_close = R.drawable.ic_close;

    private Drawables() {
    }
}
