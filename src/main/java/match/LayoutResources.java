package match;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    public static int pagerEvent = R.layout.item_pager_event;

    private LayoutResources() {
    }
}
