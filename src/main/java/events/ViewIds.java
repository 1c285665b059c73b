package events;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int composeView = R.id.compose_view;
    public static int emptyText = R.id.empty_text;
    public static int recyclerView = R.id.recycler_view;

    private ViewIds() {
    }
}
