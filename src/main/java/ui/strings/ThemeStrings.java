package ui.strings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeStrings {
    public static int agreeAll = R.string.agree_all;
    public static int agreeMandatory = R.string.agree_mandatory;
    public static int authKeyFormat = R.string.auth_key_format;
    public static int consentsHeaderTitle = R.string.consents_header_title;
    public static int moreInfoLoggedIn = R.string.more_info_logged_in;
    public static int moreInfoLoggedOut = R.string.more_info_logged_out;

    private ThemeStrings() {
    }
}
