/*
 * Holds ids in two blocks: sixty-eight int literals rising strictly from a to p0, then forty-four
 * named fields whose values are read from the app's R.id during class initialization. All fields
 * are public, static and non-final, so any code can replace a value and every later reader sees
 * it. The named fields run in name order, upper-case names first, except the last one.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class ViewIds {
  /**
   * As none of these is final, none is a constant expression; callers must compare with if tests,
   * since switch case labels and annotation values need constants.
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

  /**
   * Declaring a field named R makes the simple name R in this class mean this int, which obscures
   * the R type; that is why the named fields below spell out the full cz.garrimex.sazkabet.R path.
   */
  public static int R = 2131362949;

  public static int S = 2131362957;

  public static int T = 2131362963;

  public static int U = 2131362967;

  public static int V = 2131362969;

  public static int W = 2131362980;

  public static int X = 2131362982;

  public static int Y = 2131363008;

  public static int Z = 2131363036;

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

  /**
   * p0 closes the literal block; the counts of literal and named fields differ, so the two blocks
   * do not pair up by position.
   */
  public static int p0 = 2131363217;
    /**
     * Each initializer runs in declaration order the first time ViewIds is initialized, copying
     * whatever the R.id field holds at that moment.
     */
    public static int BET_DETAIL = cz.garrimex.sazkabet.R.id.BET_DETAIL;
    public static int DOUBLE_CHANCE = cz.garrimex.sazkabet.R.id.DOUBLE_CHANCE;
    public static int PLACE_BET = cz.garrimex.sazkabet.R.id.PLACE_BET;
    public static int VIRTUAL_SPORTS_GAME_DETAIL = cz.garrimex.sazkabet.R.id.VIRTUAL_SPORTS_GAME_DETAIL;
    public static int VIRTUAL_SPORTS_NAVIGATION = cz.garrimex.sazkabet.R.id.VIRTUAL_SPORTS_NAVIGATION;
    public static int actionDetailsToCashout = cz.garrimex.sazkabet.R.id.actionDetailsToCashout;
    /**
     * amount_input and amount_input_layout read two separate R.id entries.
     */
    public static int amount_input = cz.garrimex.sazkabet.R.id.amount_input;
    public static int amount_input_layout = cz.garrimex.sazkabet.R.id.amount_input_layout;
    /**
     * Shares its name with BetDetailsContainerLayout.betDetailsContainer, but this one holds an
     * R.id entry while that one holds the fragment_bet_details_container layout, so the two are
     * not interchangeable.
     */
    public static int betDetailsContainer = cz.garrimex.sazkabet.R.id.betDetailsContainer;
    public static int compose_view = cz.garrimex.sazkabet.R.id.compose_view;
    public static int counterLabel = cz.garrimex.sazkabet.R.id.counterLabel;
    public static int imageView = cz.garrimex.sazkabet.R.id.imageView;
    public static int info_text = cz.garrimex.sazkabet.R.id.info_text;
    /**
     * jalveDorDestination and jalveDorDetailDestination are distinct R.id entries despite the
     * shared prefix.
     */
    public static int jalveDorDestination = cz.garrimex.sazkabet.R.id.jalveDorDestination;
    public static int jalveDorDetailDestination = cz.garrimex.sazkabet.R.id.jalveDorDetailDestination;
    public static int label_text = cz.garrimex.sazkabet.R.id.label_text;
    public static int noOpActionId = cz.garrimex.sazkabet.R.id.noOpActionId;
    public static int placeBetActionId = cz.garrimex.sazkabet.R.id.placeBetActionId;
    public static int placeBetDestination = cz.garrimex.sazkabet.R.id.placeBetDestination;
    public static int placeBetOrigin = cz.garrimex.sazkabet.R.id.placeBetOrigin;
    public static int placeBetProgress = cz.garrimex.sazkabet.R.id.placeBetProgress;
    public static int placeBetValue = cz.garrimex.sazkabet.R.id.placeBetValue;
    public static int popUpDestination = cz.garrimex.sazkabet.R.id.popUpDestination;
    public static int primaryMenuDestination = cz.garrimex.sazkabet.R.id.primaryMenuDestination;
    public static int recycler_view = cz.garrimex.sazkabet.R.id.recycler_view;
    public static int second_recycler_view = cz.garrimex.sazkabet.R.id.second_recycler_view;
    public static int secondaryMenuDestination = cz.garrimex.sazkabet.R.id.secondaryMenuDestination;
    public static int selectCombiGroupActionId = cz.garrimex.sazkabet.R.id.selectCombiGroupActionId;
    public static int settledDate = cz.garrimex.sazkabet.R.id.settledDate;
    public static int settledOdds = cz.garrimex.sazkabet.R.id.settledOdds;
    public static int settledTopDivider = cz.garrimex.sazkabet.R.id.settledTopDivider;
    public static int statusText = cz.garrimex.sazkabet.R.id.statusText;
    public static int tabLayout = cz.garrimex.sazkabet.R.id.tabLayout;
    public static int tertiaryMenuDestination = cz.garrimex.sazkabet.R.id.tertiaryMenuDestination;
    public static int textView = cz.garrimex.sazkabet.R.id.textView;
    public static int titleText = cz.garrimex.sazkabet.R.id.titleText;
    public static int totals_compose_view = cz.garrimex.sazkabet.R.id.totals_compose_view;
    /**
     * The unsettled fields and the settled fields above read separate R.id entries, one per name.
     */
    public static int unsettledDate = cz.garrimex.sazkabet.R.id.unsettledDate;
    public static int unsettledDivider = cz.garrimex.sazkabet.R.id.unsettledDivider;
    public static int unsettledOdds = cz.garrimex.sazkabet.R.id.unsettledOdds;
    public static int unsettledTotal = cz.garrimex.sazkabet.R.id.unsettledTotal;
    public static int valueText = cz.garrimex.sazkabet.R.id.valueText;
    public static int viewPager = cz.garrimex.sazkabet.R.id.viewPager;
    /**
     * Sits after viewPager and out of name order; it is a separate R.id entry and not an alias of
     * any field above.
     */
    public static int jalveDorSettingsActionId = cz.garrimex.sazkabet.R.id.jalveDorSettingsActionId;
}
