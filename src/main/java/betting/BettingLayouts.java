package betting;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class BettingLayouts {
    public static int betDetailsContainerLayout = R.layout.fragment_bet_slip_container;

    private BettingLayouts() {
    }
}
