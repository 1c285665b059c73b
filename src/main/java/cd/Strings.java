package cd;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Strings {
    public static int promotionCreative = R.string.promotion_creative;
    public static int purposeMessage = R.string.purpose_message;

    private Strings() {
    }
}
