package eventres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int contentLayout = R.id.contentLayout;
    public static int contentList = R.id.contentList;
    public static int coordinator = R.id.coordinator;
    public static int eventStateView = R.id.eventStateView;
    public static int frameLayout = R.id.frameLayout;
    public static int layoutMarkets = R.id.layoutMarkets;
    public static int ratiosList = R.id.ratiosList;
    public static int tabBar = R.id.tabBar;
    public static int topAppBar = R.id.topAppBar;

    private ViewIds() {
    }
}
