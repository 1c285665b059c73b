package commonres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorRes {
    public static int backgroundImageEventDetail = R.drawable.background_image_event_detail;

    private ColorRes() {
    }
}
