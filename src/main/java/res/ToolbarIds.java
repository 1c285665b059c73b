package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ToolbarIds {
    public static int BALANCE_TEXT = R.id.BALANCE_TEXT;
    public static int LOGGED_IN_ICON = R.id.LOGGED_IN_ICON;
    public static int LOGGED_IN_ITEM = R.id.accountDestination;
    public static int LOGIN_ICON = R.id.LOGIN_ICON;
    public static int LOGIN_ITEM = R.id.LOGIN;
    public static int LOGIN_TEXT = R.id.LOGIN_TEXT;
    public static int TICKETS_ICON = R.id.TICKETS_ICON;
    public static int TICKETS_ITEM = R.id.TICKETS_ITEM;
    public static int TICKETS_TEXT = R.id.TICKETS_TEXT;
    public static int USERNAME_TEXT = R.id.USERNAME_TEXT;

    private ToolbarIds() {
    }
}
