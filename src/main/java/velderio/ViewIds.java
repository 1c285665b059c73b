package velderio;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int actionButton = R.id.action_button;
    public static int composeView = R.id.compose_view;
    public static int label = R.id.label;
    public static int secondaryList = R.id.secondary_list;
    public static int titleText = R.id.title_text;

    private ViewIds() {
    }
}
