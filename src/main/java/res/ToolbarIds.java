package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ToolbarIds {
    public static int BALANCE_TEXT = R.id.balance_text;
    public static int LOGGED_IN_ICON = R.id.logged_in_icon;
    public static int LOGGED_IN_ITEM = R.id.logged_in_item;
    public static int LOGIN_ICON = R.id.login_icon;
    public static int LOGIN_ITEM = R.id.login_item;
    public static int LOGIN_TEXT = R.id.login_text;
    public static int TICKETS_ICON = R.id.tickets_icon;
    public static int TICKETS_ITEM = R.id.tickets_item;
    public static int TICKETS_TEXT = R.id.tickets_text;
    public static int USERNAME_TEXT = R.id.username_text;

    private ToolbarIds() {
    }
}
