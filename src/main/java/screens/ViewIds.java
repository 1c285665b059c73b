package screens;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int detailDestination = R.id.detail_destination;
    public static int filterDestination = R.id.filter_destination;
    public static int fullScreenDestination = R.id.full_screen_destination;
    public static int listDestination = R.id.list_destination;
    public static int menuDestination = R.id.menu_destination;
    public static int overviewDestination = R.id.overview_destination;
    public static int previewDestination = R.id.preview_destination;

    private ViewIds() {
    }
}
