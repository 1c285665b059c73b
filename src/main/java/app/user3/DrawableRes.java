package app.user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DrawableRes {
    public static int ic_change_password = R.drawable.ic_change_password;
    public static int ic_favourites = R.drawable.ic_favourites;
    public static int ic_game_limits = R.drawable.ic_game_limits;
    public static int ic_my_bonuses = R.drawable.ic_my_bonuses;
    public static int ic_net_loss = R.drawable.ic_net_loss;
    public static int ic_permanent_exclusion = R.drawable.ic_permanent_exclusion;
    public static int ic_personal_data = R.drawable.ic_personal_data;
    public static int ic_two_factor = R.drawable.ic_two_factor;

    private DrawableRes() {
    }
}
