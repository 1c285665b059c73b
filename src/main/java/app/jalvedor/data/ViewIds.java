package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids. */
public final class ViewIds {
  /**
   * None of these fields is final, so they are read at run time. They cannot be switch case
   * labels, and callers must compare them with if/else.
   */
  public static int a = 2131361857;

  public static int b = 2131361876;

  public static int c = 2131361888;

  public static int d = 2131361889;

  public static int e = 2131361917;

  public static int f = 2131361922;

  public static int g = 2131361967;

  public static int h = 2131361979;

  public static int i = 2131362008;

  public static int j = 2131362034;

  public static int k = 2131362106;

  public static int l = 2131362107;

  public static int m = 2131362197;

  public static int n = 2131362198;

  public static int o = 2131362203;

  public static int p = 2131362326;

  public static int q = 2131362327;

  public static int r = 2131362330;

  public static int s = 2131362367;

  public static int t = 2131362373;

  public static int u = 2131362374;

  public static int v = 2131362412;

  public static int w = 2131362417;

  public static int x = 2131362433;

  public static int y = 2131362594;

  public static int z = 2131362595;

  /**
   * After lowercase z the names go on with uppercase A, then a0, b0 and so on. The values keep
   * ascending in that order.
   */
  public static int A = 2131362596;

  public static int B = 2131362605;

  public static int C = 2131362606;

  public static int D = 2131362631;

  public static int E = 2131362746;

  public static int F = 2131362747;

  public static int G = 2131362758;

  public static int H = 2131362760;

  public static int I = 2131362768;

  public static int J = 2131362780;

  public static int K = 2131362788;

  public static int L = 2131362897;

  public static int M = 2131362898;

  public static int N = 2131362906;

  public static int O = 2131362932;

  public static int P = 2131362935;

  public static int Q = 2131362944;

  public static int R = 2131362949;

  public static int S = 2131362957;

  public static int T = 2131362963;

  public static int U = 2131362967;

  public static int V = 2131362969;

  public static int W = 2131362980;

  public static int X = 2131362982;

  public static int Y = 2131363008;

  public static int Z = 2131363036;

  /**
   * Names with a digit suffix continue the same ascending run. A name alone does not show which id
   * it holds, so look up callers by field, not by letter.
   */
  public static int a0 = 2131363040;

  public static int b0 = 2131363059;

  public static int c0 = 2131363060;

  public static int d0 = 2131363061;

  public static int e0 = 2131363064;

  public static int f0 = 2131363083;

  public static int g0 = 2131363085;

  public static int h0 = 2131363091;

  public static int i0 = 2131363120;

  public static int j0 = 2131363122;

  public static int k0 = 2131363126;

  public static int l0 = 2131363128;

  public static int m0 = 2131363191;

  public static int n0 = 2131363204;

  public static int o0 = 2131363211;

  public static int p0 = 2131363217;
    public static int BET_DETAIL = R.id.bet_detail;
    public static int DOUBLE_CHANCE = R.id.double_chance;
    public static int PLACE_BET = R.id.place_bet;
    public static int VIRTUAL_SPORTS_GAME_DETAIL = R.id.virtual_sports_game_detail;
    public static int VIRTUAL_SPORTS_NAVIGATION = R.id.virtual_sports_navigation;
    public static int actionDetailsToCashout = R.id.action_details_to_cashout;
    public static int amount_input = R.id.amount_input;
    public static int amount_input_layout = R.id.amount_input_layout;
    public static int betDetailsContainer = R.id.bet_details_container;
    public static int compose_view = R.id.compose_view;
    public static int counterLabel = R.id.counter_label;
    public static int imageView = R.id.image_view;
    public static int info_text = R.id.info_text;
    public static int jalveDorDestination = R.id.jalve_dor_destination;
    public static int jalveDorDetailDestination = R.id.jalve_dor_detail_destination;
    public static int label_text = R.id.label_text;
    public static int noOpActionId = R.id.no_op_action_id;
    public static int placeBetActionId = R.id.place_bet_action_id;
    public static int placeBetDestination = R.id.place_bet_destination;
    public static int placeBetOrigin = R.id.place_bet_origin;
    public static int placeBetProgress = R.id.place_bet_progress;
    public static int placeBetValue = R.id.place_bet_value;
    public static int popUpDestination = R.id.pop_up_destination;
    public static int primaryMenuDestination = R.id.primary_menu_destination;
    public static int recycler_view = R.id.recycler_view;
    public static int second_recycler_view = R.id.second_recycler_view;
    public static int secondaryMenuDestination = R.id.secondary_menu_destination;
    public static int selectCombiGroupActionId = R.id.select_combi_group_action_id;
    public static int settledDate = R.id.settled_date;
    public static int settledOdds = R.id.settled_odds;
    public static int settledTopDivider = R.id.settled_top_divider;
    public static int statusText = R.id.status_text;
    public static int tabLayout = R.id.tab_layout;
    public static int tertiaryMenuDestination = R.id.tertiary_menu_destination;
    public static int textView = R.id.text_view;
    public static int titleText = R.id.title_text;
    public static int totals_compose_view = R.id.totals_compose_view;
    public static int unsettledDate = R.id.unsettled_date;
    public static int unsettledDivider = R.id.unsettled_divider;
    public static int unsettledOdds = R.id.unsettled_odds;
    public static int unsettledTotal = R.id.unsettled_total;
    public static int valueText = R.id.value_text;
    public static int viewPager = R.id.view_pager;
}
