/*
 * Maps camel-case names onto string resource ids from the app's R. Each field holds a plain int
 * id, not the text, so callers resolve it through Android resources. The fields are not final, so
 * an assignment anywhere changes the id every later reader sees.
 */
package strings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeStrings {
    public static int acceptButton = R.string.accept_button;
    public static int cookiesPopupTitle = R.string.cookies_popup_title;
    public static int descriptionEnd = R.string.description_end;
    public static int descriptionLoggedInEnd = R.string.description_logged_in_end;
    public static int descriptionLoggedInStart = R.string.description_logged_in_start;
    public static int descriptionSettingsLink = R.string.description_settings_link;
    public static int descriptionStart = R.string.description_start;
    /**
     * Each name drops the resource name's underscores and capitalises the next word, so
     * purpose_full_marketing becomes purposeFullMarketing.
     */
    public static int purposeDivisionMarketing = R.string.purpose_division_marketing;
    public static int purposeFullMarketing = R.string.purpose_full_marketing;
    public static int purposeNotice = R.string.purpose_notice;
    public static int purposeNotificationsAllTickets = R.string.purpose_notifications_all_tickets;
    public static int purposeNotificationsMarketing = R.string.purpose_notifications_marketing;
    public static int purposeNotificationsWinningTickets = R.string.purpose_notifications_winning_tickets;
    public static int purposeWebMarketing = R.string.purpose_web_marketing;
    public static int rejectButton = R.string.reject_button;

    /**
     * Private, so the class is never instantiated; only its static fields are read.
     */
    private ThemeStrings() {
    }
}
