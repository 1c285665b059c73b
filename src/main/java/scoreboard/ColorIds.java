package scoreboard;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int ic_icon_corners = R.drawable.ic_icon_corners;
    public static int ic_icon_red_card = R.drawable.ic_icon_red_card;
    public static int ic_icon_yellow_card = R.drawable.ic_icon_yellow_card;

    private ColorIds() {
    }
}
