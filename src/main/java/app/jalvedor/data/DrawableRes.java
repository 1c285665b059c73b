package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DrawableRes {
    public static int ic_back_to_timeline_24dp = R.drawable.ic_back_to_timeline_24dp;
    public static int ic_bet_in_progress = R.drawable.ic_bet_in_progress;
    public static int ic_cashout_progress = R.drawable.ic_cashout_progress;
    public static int ic_lost_thumb_down = R.drawable.ic_lost_thumb_down;
    public static int ic_white_check_box_green_24dp = R.drawable.ic_white_check_box_green_24dp;
    public static int ic_win_trophy = R.drawable.ic_win_trophy;

    private DrawableRes() {
    }
}
