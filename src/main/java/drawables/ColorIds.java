package drawables;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int iconFallback = R.drawable.icon_fallback;
    public static int iconPlaceholder = R.drawable.icon_placeholder;

    private ColorIds() {
    }
}
