package velderio;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionButton = R.id.actionButton;
    public static int composeView = R.id.composeView;
    public static int label = R.id.label;
    public static int secondaryList = R.id.secondaryList;
    public static int titleText = R.id.titleText;

    private ViewIds() {
    }
}
