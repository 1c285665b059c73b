package app.user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class UserStrings {
    public static int dialog_confirm = R.string.dialog_confirm;
    public static int otp_expired = R.string.otp_expired;
    public static int otp_incorrect = R.string.otp_incorrect;
    public static int password_reset_same_as_previous = R.string.password_reset_same_as_previous;

    private UserStrings() {
    }
    public static int support_phone_number = R.string.support_phone_number;
}
