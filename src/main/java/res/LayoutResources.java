/*
 * Holds nineteen layout ids. Several fields are named unlike their layouts, so when you trace a
 * screen, go from the R name on the right and not from the field name.
 */
package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class LayoutResources {
    /**
     * This field's name does not match its layout, fragment_event_detail_betting_ratios.
     */
    public static int event_detail_ratios_fragment = R.layout.fragment_event_detail_betting_ratios;
    public static int fragmentEditSportOrder = R.layout.fragment_edit_sport_order;
    public static int fragment_live_container = R.layout.fragment_live_container;
    public static int fragment_live_events = R.layout.fragment_live_events;
    /**
     * Banner, footer and header read the other_header, topped and topped_empty layouts in that
     * order. The names do not match, so keep each pairing intact when editing.
     */
    public static int itemSportOrderBanner = R.layout.item_edit_sport_order_other_header;
    public static int itemSportOrderFooter = R.layout.item_edit_sport_order_topped;
    public static int itemSportOrderHeader = R.layout.item_edit_sport_order_topped_empty;
    /**
     * The plain sport row is item_edit_sport_order, with no suffix.
     */
    public static int itemSportOrderSport = R.layout.item_edit_sport_order;
    public static int item_event_custom_markets = R.layout.item_event_custom_markets;
    public static int item_event_league_header = R.layout.item_event_league_header;
    public static int item_event_match = R.layout.item_event_match;
    public static int item_event_no_items_placeholder = R.layout.item_event_no_items_placeholder;
    public static int item_event_prematch_live_header = R.layout.item_event_prematch_live_header;
    public static int item_event_special_offer = R.layout.item_event_special_offer;
    public static int item_event_special_offer_header = R.layout.item_event_special_offer_header;
    public static int item_event_sport_header = R.layout.item_event_sport_header;
    /**
     * item_ratio reads item_betting_ratio, not a layout of its own name.
     */
    public static int item_ratio = R.layout.item_betting_ratio;
    public static int item_sport_chips = R.layout.item_sport_chips;
    public static int sportsContainerFragment = R.layout.fragment_sports_container;

    /**
     * Static ids only; the class is never instantiated.
     */
    private LayoutResources() {
    }
}
