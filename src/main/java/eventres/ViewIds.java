package eventres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int contentLayout = R.id.content_layout;
    public static int contentList = R.id.content_list;
    public static int coordinator = R.id.coordinator;
    public static int eventStateView = R.id.event_state_view;
    public static int frameLayout = R.id.frame_layout;
    public static int layoutMarkets = R.id.layout_markets;
    public static int ratiosList = R.id.ratios_list;
    public static int tabBar = R.id.tab_bar;
    public static int topAppBar = R.id.top_app_bar;

    private ViewIds() {
    }
}
