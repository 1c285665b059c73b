package dimensions;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Dimens {
    public static int streamButtonTextPadding = R.dimen.stream_button_text_padding;

    private Dimens() {
    }
}
