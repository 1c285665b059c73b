package od;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class OutrightsViewModel {
    public static int fragmentDummyMedia = R.layout.fragment_dummy_media;
    public static int fragmentPrematchScoreboard = R.layout.fragment_prematch_scoreboard;

    private OutrightsViewModel() {
    }
}
