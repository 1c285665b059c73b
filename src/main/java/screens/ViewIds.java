package screens;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int detailDestination = R.id.detailDestination;
    public static int filterDestination = R.id.filterDestination;
    public static int fullScreenDestination = R.id.fullScreenDestination;
    public static int listDestination = R.id.listDestination;
    public static int menuDestination = R.id.menuDestination;
    public static int overviewDestination = R.id.overviewDestination;
    public static int previewDestination = R.id.previewDestination;

    private ViewIds() {
    }
}
