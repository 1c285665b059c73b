package eventres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int colorIconPrimary = R.drawable.color_icon_primary;

    private ColorIds() {
    }
}
