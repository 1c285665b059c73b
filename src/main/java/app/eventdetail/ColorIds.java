package app.eventdetail;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int imagePlaceholder = R.drawable.image_placeholder;

    private ColorIds() {
    }
}
