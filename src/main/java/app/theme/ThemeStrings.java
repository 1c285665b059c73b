/*
 * Exposes ten string resource ids: title and description pairs for four sections, plus one for
 * data receivers and one for more info.
 */
package app.theme;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeStrings {
    /**
     * The fields are public and not final, so an assignment anywhere changes the id every later
     * reader gets.
     */
    public static int analyticsDescriptionRes = R.string.analytics_description_res;
    public static int analyticsTitleRes = R.string.analytics_title_res;
    public static int dataReceiversRes = R.string.data_receivers_res;
    public static int functionalDescriptionRes = R.string.functional_description_res;
    public static int functionalTitleRes = R.string.functional_title_res;
    public static int marketingDescriptionRes = R.string.marketing_description_res;
    public static int marketingTitleRes = R.string.marketing_title_res;
    public static int moreInfoRes = R.string.more_info_res;
    public static int thirdPartyContentDescriptionRes = R.string.third_party_content_description_res;
    public static int thirdPartyContentTitleRes = R.string.third_party_content_title_res;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ThemeStrings() {
    }
}
