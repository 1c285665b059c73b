package design;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DividerColorRes {
    public static int ITEM_DIVIDER = R.color.item_divider;
    public static int SECTION_DIVIDER = R.color.section_divider;
    public static int bet_cancelled = R.color.bet_cancelled;
    public static int bet_cancelled_icon = R.color.bet_cancelled_icon;
    public static int bet_in_progress = R.color.bet_in_progress;
    public static int bet_lost = R.color.bet_lost;
    public static int bet_won = R.color.bet_won;
    public static int cashout_progress_ring = R.color.cashout_progress_ring;
    public static int color = R.color.color;
    public static int notificationColor = R.color.notification_color;

    private DividerColorRes() {
    }
}
