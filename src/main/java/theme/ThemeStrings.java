/*
 * Maps snake-case names onto string resource ids from the app's R, keeping each resource's own
 * name. Each field is a plain int id, not the text, and is not final, so an assignment anywhere
 * changes what later readers see.
 */
package theme;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeStrings {
    public static int game_plans = R.string.game_plans;
    public static int games_app = R.string.games_app;
    public static int gaming_limits = R.string.gaming_limits;
    public static int online_app = R.string.online_app;
    public static int purpose_analytics = R.string.purpose_analytics;
    public static int purpose_label_format = R.string.purpose_label_format;
    public static int purpose_marketing = R.string.purpose_marketing;
    public static int purpose_notifications_all_tickets = R.string.purpose_notifications_all_tickets;
    public static int purpose_notifications_marketing = R.string.purpose_notifications_marketing;
    public static int purpose_notifications_winning_tickets = R.string.purpose_notifications_winning_tickets;
    public static int purpose_third_party_content = R.string.purpose_third_party_content;
    public static int responsible_gaming = R.string.responsible_gaming;
    public static int rules = R.string.rules;

    /**
     * Private, so the class is never instantiated; only its static fields are read.
     */
    private ThemeStrings() {
    }
}
