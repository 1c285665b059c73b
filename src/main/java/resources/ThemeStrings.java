/*
 * Holds string ids for the settings texts as public static int fields. The titles line up by name
 * with the entries of Routes and SettingsIcons (consents, jalveDor, moreInfo, notifications,
 * priveVik, theme), but that pairing is by name only and nothing in these classes enforces it.
 */
package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeStrings {
    public static int addressText = R.string.address_text;
    public static int appVersionText = R.string.app_version_text;
    public static int consentsTitle = R.string.consents_title;
    public static int jalveDorTitle = R.string.jalve_dor_title;
    /**
     * moreInfoCollapsed and moreInfoExpanded are two separate strings.
     */
    public static int moreInfoCollapsed = R.string.more_info_collapsed;
    public static int moreInfoExpanded = R.string.more_info_expanded;
    public static int moreInfoTitle = R.string.more_info_title;
    public static int notificationsTitle = R.string.notifications_title;
    public static int otherConsentsDescription = R.string.other_consents_description;
    public static int otherConsentsTitle = R.string.other_consents_title;
    public static int priveVikTitle = R.string.prive_vik_title;
    public static int themeTitle = R.string.theme_title;
    public static int ticketNotificationsTitle = R.string.ticket_notifications_title;
    public static int webLinkLabel = R.string.web_link_label;
    public static int webLinkPrefix = R.string.web_link_prefix;

    /**
     * No instances; only the static fields are used.
     */
    private ThemeStrings() {
    }
}
