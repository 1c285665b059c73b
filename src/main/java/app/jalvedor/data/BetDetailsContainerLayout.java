/*
 * Holds layout ids in two blocks: thirty int literals, then named fields whose values are read
 * from the imported R.layout when the class first initializes. Every field is public, static and
 * non-final, so any code can overwrite one and every later reader sees the new value. Several
 * named fields read the same R.layout entry, so they start out equal.
 */
package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids. */
public final class BetDetailsContainerLayout {
  /**
   * None of these fields is final, so none is a constant expression: code that branches on them
   * has to compare with if tests rather than switch case labels.
   */
  public static int a = 2131558459;

  public static int b = 2131558481;

  public static int c = 2131558482;

  public static int d = 2131558483;

  public static int e = 2131558484;

  public static int f = 2131558485;

  public static int g = 2131558486;

  public static int h = 2131558513;

  public static int i = 2131558519;

  public static int j = 2131558522;

  public static int k = 2131558533;

  public static int l = 2131558547;

  public static int m = 2131558548;

  public static int n = 2131558549;

  public static int o = 2131558550;

  public static int p = 2131558551;

  public static int q = 2131558552;

  public static int r = 2131558553;

  public static int s = 2131558554;

  public static int t = 2131558555;

  public static int u = 2131558556;

  public static int v = 2131558557;

  public static int w = 2131558575;

  public static int x = 2131558576;

  public static int y = 2131558587;

  public static int z = 2131558590;

  public static int A = 2131558599;

  public static int B = 2131558612;

  public static int C = 2131558613;

  public static int D = 2131558614;
    /**
     * Reads the same entry as fragment_bet_slip_combi below, so the two hold the same id until one
     * is reassigned.
     */
    public static int LAYOUT = R.layout.fragment_bet_slip_combi;
    /**
     * Same R.layout entry as fragment_bet_details_container; ViewIds has a field of this name that
     * holds an R.id value instead, so the class prefix decides which kind of id a caller gets.
     */
    public static int betDetailsContainer = R.layout.fragment_bet_details_container;
    public static int dialog_place_bet = R.layout.dialog_place_bet;
    /**
     * Alias of fragment_bet_slip_ako further down.
     */
    public static int fragmentJalveDorAko = R.layout.fragment_bet_slip_ako;
    /**
     * Alias of fragment_settled_bets below.
     */
    public static int fragmentSettledBets = R.layout.fragment_settled_bets;
    public static int fragment_bet_details = R.layout.fragment_bet_details;
    public static int fragment_bet_details_container = R.layout.fragment_bet_details_container;
    public static int fragment_bet_slip_ako = R.layout.fragment_bet_slip_ako;
    public static int fragment_bet_slip_combi = R.layout.fragment_bet_slip_combi;
    public static int fragment_bet_slip_container = R.layout.fragment_bet_slip_container;
    public static int fragment_bet_slip_preview = R.layout.fragment_bet_slip_preview;
    public static int fragment_my_bets = R.layout.fragment_my_bets;
    public static int fragment_quick_bet_slip = R.layout.fragment_quick_bet_slip;
    public static int fragment_settled_bets = R.layout.fragment_settled_bets;
    public static int fragment_unsettled_bets = R.layout.fragment_unsettled_bets;
    /**
     * Reads item_increase_stake, not the separate item_increase_stake_outlined entry.
     */
    public static int itemIncreaseStake = R.layout.item_increase_stake;
    public static int itemSettledBet = R.layout.item_settled_bet;
    public static int item_bet_details_combi_group = R.layout.item_bet_details_combi_group;
    public static int item_bet_details_footer = R.layout.item_bet_details_footer;
    public static int item_bet_details_footer_action = R.layout.item_bet_details_footer_action;
    public static int item_bet_details_outcome = R.layout.item_bet_details_outcome;
    public static int item_bet_details_tab = R.layout.item_bet_details_tab;
    public static int item_bet_slip_ako = R.layout.item_bet_slip_ako;
    public static int item_bet_slip_combinator = R.layout.item_bet_slip_combinator;
    public static int item_bet_slip_combinator_combinations = R.layout.item_bet_slip_combinator_combinations;
    public static int item_bet_slip_combinator_footer = R.layout.item_bet_slip_combinator_footer;
    public static int item_bet_slip_combinator_group = R.layout.item_bet_slip_combinator_group;
    public static int item_bet_slip_combinator_stakes = R.layout.item_bet_slip_combinator_stakes;
    public static int item_increase_stake = R.layout.item_increase_stake;
    public static int item_increase_stake_outlined = R.layout.item_increase_stake_outlined;
    public static int item_my_bets_state_footer = R.layout.item_my_bets_state_footer;
    public static int item_possible_errors = R.layout.item_possible_errors;
    public static int item_settled_bet = R.layout.item_settled_bet;
    public static int item_unsettled_bet = R.layout.item_unsettled_bet;
    /**
     * Holds the fragment_unsettled_bets layout, the same as the field of that name, and layoutRes
     * likewise holds fragment_bet_slip_preview.
     */
    public static int layoutId = R.layout.fragment_unsettled_bets;
    public static int layoutRes = R.layout.fragment_bet_slip_preview;
    public static int layout_bet_slip_footer = R.layout.layout_bet_slip_footer;
    public static int layout_bet_slip_outcome = R.layout.layout_bet_slip_outcome;
}
