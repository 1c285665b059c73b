package betting;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class BettingLayouts {
    public static int betDetailsContainerLayout = R.layout.bet_details_container_layout;

    private BettingLayouts() {
    }
}
