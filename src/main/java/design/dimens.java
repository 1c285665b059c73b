package design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class dimens {
    public static int columnSpacing = R.dimen.column_spacing;
    public static int contentPadding = R.dimen.content_padding;
    public static int topPadding = R.dimen.top_padding;

    private dimens() {
    }
}
