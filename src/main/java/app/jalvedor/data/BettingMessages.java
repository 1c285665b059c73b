/*
 * Holds string ids in two blocks: 272 int literals rising strictly from a to l4, then 258 named
 * fields whose values are read from the app's R.string when the class initializes. Every field is
 * public, static and non-final, so any code can read or overwrite one and every later reader sees
 * the change. Most named fields copy the resource's own name, others use camel-case forms of it,
 * and three pairs of fields read the same entry.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class BettingMessages {
  /**
   * Not being final, these fields are not constant expressions, so they cannot be switch case
   * labels or annotation values; code that maps a code to one of them needs if tests or a lookup
   * table. a through z are consecutive, 2132017179 to 2132017204, twenty-six values.
   */
  public static int a = 2132017179;

  public static int b = 2132017180;

  public static int c = 2132017181;

  public static int d = 2132017182;

  public static int e = 2132017183;

  public static int f = 2132017184;

  public static int g = 2132017185;

  public static int h = 2132017186;

  public static int i = 2132017187;

  public static int j = 2132017188;

  public static int k = 2132017189;

  public static int l = 2132017190;

  public static int m = 2132017191;

  public static int n = 2132017192;

  public static int o = 2132017193;

  public static int p = 2132017194;

  public static int q = 2132017195;

  public static int r = 2132017196;

  public static int s = 2132017197;

  public static int t = 2132017198;

  public static int u = 2132017199;

  public static int v = 2132017200;

  public static int w = 2132017201;

  public static int x = 2132017202;

  public static int y = 2132017203;

  public static int z = 2132017204;

  /**
   * The list skips from 2132017204 at z to 2132017208 here, and gaps like it recur below; no value
   * appears twice, so each literal is unique within the class.
   */
  public static int A = 2132017208;

  public static int B = 2132017210;

  public static int C = 2132017217;

  public static int D = 2132017220;

  public static int E = 2132017221;

  public static int F = 2132017222;

  public static int G = 2132017223;

  public static int H = 2132017224;

  public static int I = 2132017225;

  public static int J = 2132017226;

  public static int K = 2132017227;

  public static int L = 2132017228;

  public static int M = 2132017230;

  public static int N = 2132017231;

  public static int O = 2132017232;

  public static int P = 2132017233;

  public static int Q = 2132017236;

  /**
   * This int field is named R, so inside this class the simple name R means this field and
   * obscures the resource class; R.string would then be read as a member of an int and fail to
   * compile, which is why the named fields spell out cz.garrimex.sazkabet.R in full.
   */
  public static int R = 2132017237;

  public static int S = 2132017239;

  public static int T = 2132017241;

  public static int U = 2132017242;

  public static int V = 2132017243;

  public static int W = 2132017244;

  public static int X = 2132017245;

  public static int Y = 2132017246;

  public static int Z = 2132017247;

  /**
   * a0 follows Z at 2132017247 with no gap between them.
   */
  public static int a0 = 2132017248;

  public static int b0 = 2132017251;

  public static int c0 = 2132017252;

  public static int d0 = 2132017253;

  public static int e0 = 2132017254;

  public static int f0 = 2132017255;

  public static int g0 = 2132017256;

  public static int h0 = 2132017257;

  public static int i0 = 2132017258;

  public static int j0 = 2132017259;

  public static int k0 = 2132017260;

  public static int l0 = 2132017261;

  public static int m0 = 2132017262;

  public static int n0 = 2132017263;

  public static int o0 = 2132017264;

  public static int p0 = 2132017265;

  public static int q0 = 2132017266;

  public static int r0 = 2132017267;

  public static int s0 = 2132017268;

  public static int t0 = 2132017269;

  public static int u0 = 2132017270;

  public static int v0 = 2132017271;

  public static int w0 = 2132017272;

  public static int x0 = 2132017274;

  public static int y0 = 2132017275;

  public static int z0 = 2132017278;

  public static int A0 = 2132017279;

  public static int B0 = 2132017282;

  public static int C0 = 2132017284;

  public static int D0 = 2132017285;

  public static int E0 = 2132017289;

  public static int F0 = 2132017290;

  public static int G0 = 2132017292;

  public static int H0 = 2132017293;

  /**
   * I0 at 2132017303 sits ten above H0 at 2132017293.
   */
  public static int I0 = 2132017303;

  public static int J0 = 2132017304;

  public static int K0 = 2132017305;

  public static int L0 = 2132017306;

  public static int M0 = 2132017307;

  public static int N0 = 2132017308;

  public static int O0 = 2132017311;

  public static int P0 = 2132017312;

  public static int Q0 = 2132017315;

  public static int R0 = 2132017316;

  public static int S0 = 2132017317;

  public static int T0 = 2132017318;

  public static int U0 = 2132017319;

  public static int V0 = 2132017320;

  public static int W0 = 2132017321;

  public static int X0 = 2132017322;

  public static int Y0 = 2132017323;

  public static int Z0 = 2132017324;

  public static int a1 = 2132017325;

  public static int b1 = 2132017326;

  public static int c1 = 2132017327;

  public static int d1 = 2132017328;

  public static int e1 = 2132017329;

  public static int f1 = 2132017330;

  public static int g1 = 2132017331;

  public static int h1 = 2132017332;

  /**
   * i1 jumps eleven above h1 at 2132017332.
   */
  public static int i1 = 2132017343;

  public static int j1 = 2132017346;

  public static int k1 = 2132017347;

  /**
   * From l1 at 2132017366 through y2 at 2132017431 the values run without a gap: 431 minus 366 is
   * 65, so the sixty-six fields l1 to y2 hold sixty-six consecutive numbers.
   */
  public static int l1 = 2132017366;

  public static int m1 = 2132017367;

  public static int n1 = 2132017368;

  public static int o1 = 2132017369;

  public static int p1 = 2132017370;

  public static int q1 = 2132017371;

  public static int r1 = 2132017372;

  public static int s1 = 2132017373;

  public static int t1 = 2132017374;

  public static int u1 = 2132017375;

  public static int v1 = 2132017376;

  public static int w1 = 2132017377;

  public static int x1 = 2132017378;

  public static int y1 = 2132017379;

  public static int z1 = 2132017380;

  public static int A1 = 2132017381;

  public static int B1 = 2132017382;

  public static int C1 = 2132017383;

  public static int D1 = 2132017384;

  public static int E1 = 2132017385;

  public static int F1 = 2132017386;

  public static int G1 = 2132017387;

  public static int H1 = 2132017388;

  public static int I1 = 2132017389;

  public static int J1 = 2132017390;

  public static int K1 = 2132017391;

  public static int L1 = 2132017392;

  public static int M1 = 2132017393;

  public static int N1 = 2132017394;

  public static int O1 = 2132017395;

  public static int P1 = 2132017396;

  public static int Q1 = 2132017397;

  public static int R1 = 2132017398;

  public static int S1 = 2132017399;

  public static int T1 = 2132017400;

  public static int U1 = 2132017401;

  public static int V1 = 2132017402;

  public static int W1 = 2132017403;

  public static int X1 = 2132017404;

  public static int Y1 = 2132017405;

  public static int Z1 = 2132017406;

  public static int a2 = 2132017407;

  public static int b2 = 2132017408;

  public static int c2 = 2132017409;

  public static int d2 = 2132017410;

  public static int e2 = 2132017411;

  public static int f2 = 2132017412;

  public static int g2 = 2132017413;

  public static int h2 = 2132017414;

  public static int i2 = 2132017415;

  public static int j2 = 2132017416;

  public static int k2 = 2132017417;

  public static int l2 = 2132017418;

  public static int m2 = 2132017419;

  public static int n2 = 2132017420;

  public static int o2 = 2132017421;

  public static int p2 = 2132017422;

  public static int q2 = 2132017423;

  public static int r2 = 2132017424;

  public static int s2 = 2132017425;

  public static int t2 = 2132017426;

  public static int u2 = 2132017427;

  public static int v2 = 2132017428;

  public static int w2 = 2132017429;

  public static int x2 = 2132017430;

  public static int y2 = 2132017431;

  /**
   * z2 at 2132017533 sits 102 above y2 at 2132017431.
   */
  public static int z2 = 2132017533;

  public static int A2 = 2132017535;

  public static int B2 = 2132017546;

  public static int C2 = 2132017549;

  /**
   * The gaps widen here to 65, 63 and 107 before F2, G2 and H2 run consecutively again.
   */
  public static int D2 = 2132017614;

  public static int E2 = 2132017677;

  public static int F2 = 2132017784;

  public static int G2 = 2132017785;

  public static int H2 = 2132017786;

  public static int I2 = 2132017805;

  public static int J2 = 2132017817;

  public static int K2 = 2132017820;

  public static int L2 = 2132017821;

  public static int M2 = 2132017822;

  public static int N2 = 2132017823;

  public static int O2 = 2132017824;

  public static int P2 = 2132017825;

  public static int Q2 = 2132017826;

  public static int R2 = 2132017827;

  public static int S2 = 2132017828;

  public static int T2 = 2132017829;

  public static int U2 = 2132017843;

  public static int V2 = 2132017871;

  /**
   * W2 is the first literal above 2132018000, 137 above V2.
   */
  public static int W2 = 2132018008;

  public static int X2 = 2132018009;

  public static int Y2 = 2132018010;

  public static int Z2 = 2132018011;

  public static int a3 = 2132018012;

  public static int b3 = 2132018014;

  public static int c3 = 2132018020;

  public static int d3 = 2132018022;

  public static int e3 = 2132018023;

  public static int f3 = 2132018024;

  public static int g3 = 2132018025;

  public static int h3 = 2132018026;

  public static int i3 = 2132018028;

  public static int j3 = 2132018041;

  public static int k3 = 2132018047;

  public static int l3 = 2132018048;

  public static int m3 = 2132018049;

  public static int n3 = 2132018050;

  public static int o3 = 2132018051;

  public static int p3 = 2132018093;

  public static int q3 = 2132018094;

  public static int r3 = 2132018103;

  public static int s3 = 2132018105;

  public static int t3 = 2132018112;

  public static int u3 = 2132018114;

  public static int v3 = 2132018153;

  public static int w3 = 2132018154;

  public static int x3 = 2132018155;

  public static int y3 = 2132018156;

  public static int z3 = 2132018157;

  public static int A3 = 2132018158;

  public static int B3 = 2132018159;

  public static int C3 = 2132018162;

  public static int D3 = 2132018164;

  public static int E3 = 2132018165;

  public static int F3 = 2132018166;

  public static int G3 = 2132018167;

  public static int H3 = 2132018168;

  public static int I3 = 2132018169;

  public static int J3 = 2132018170;

  public static int K3 = 2132018171;

  public static int L3 = 2132018172;

  public static int M3 = 2132018173;

  public static int N3 = 2132018174;

  public static int O3 = 2132018176;

  public static int P3 = 2132018177;

  public static int Q3 = 2132018187;

  public static int R3 = 2132018188;

  public static int S3 = 2132018192;

  public static int T3 = 2132018193;

  public static int U3 = 2132018194;

  public static int V3 = 2132018195;

  public static int W3 = 2132018196;

  public static int X3 = 2132018197;

  public static int Y3 = 2132018200;

  public static int Z3 = 2132018204;

  public static int a4 = 2132018217;

  public static int b4 = 2132018218;

  public static int c4 = 2132018308;

  public static int d4 = 2132018309;

  public static int e4 = 2132018310;

  /**
   * f4 at 2132018493 is 183 above e4 at 2132018310, the widest gap in the list.
   */
  public static int f4 = 2132018493;

  public static int g4 = 2132018494;

  public static int h4 = 2132018495;

  public static int i4 = 2132018496;

  public static int j4 = 2132018501;

  public static int k4 = 2132018510;

  /**
   * l4 ends the literal block at 272 fields, ten full runs of twenty-six names plus a4 to l4; with
   * 258 named fields below, the two blocks cannot pair up by position.
   */
  public static int l4 = 2132018511;
    /**
     * Named fields start here. Each initializer runs in declaration order on first use of the
     * class and copies the int that R.string holds at that moment; reassigning a field later
     * changes only this class's copy, not R.
     */
    public static int acca_min_price_breached = cz.garrimex.sazkabet.R.string.acca_min_price_breached;
    /**
     * The twenty-five account_ fields, through account_tax_event_block, each keep their resource
     * name unchanged, so a field and its R.string entry share one spelling.
     */
    public static int account_active_play_planner_restriction = cz.garrimex.sazkabet.R.string.account_active_play_planner_restriction;
    public static int account_bonus_excluded = cz.garrimex.sazkabet.R.string.account_bonus_excluded;
    public static int account_bonus_id_invalid = cz.garrimex.sazkabet.R.string.account_bonus_id_invalid;
    /**
     * Loss, time and turnover limits each come in day, week and month variants, nine fields in
     * all, with account_exceeded_max_stake_limit between them by name order. The three time-limit
     * fields are separate entries from time_limit_exceeded_day, _month and _week further down, so
     * picking one set does not pick the other.
     */
    public static int account_exceeded_day_loss_limit = cz.garrimex.sazkabet.R.string.account_exceeded_day_loss_limit;
    public static int account_exceeded_day_time_limit = cz.garrimex.sazkabet.R.string.account_exceeded_day_time_limit;
    public static int account_exceeded_day_turnover_limit = cz.garrimex.sazkabet.R.string.account_exceeded_day_turnover_limit;
    public static int account_exceeded_max_stake_limit = cz.garrimex.sazkabet.R.string.account_exceeded_max_stake_limit;
    public static int account_exceeded_month_loss_limit = cz.garrimex.sazkabet.R.string.account_exceeded_month_loss_limit;
    public static int account_exceeded_month_time_limit = cz.garrimex.sazkabet.R.string.account_exceeded_month_time_limit;
    public static int account_exceeded_month_turnover_limit = cz.garrimex.sazkabet.R.string.account_exceeded_month_turnover_limit;
    public static int account_exceeded_week_loss_limit = cz.garrimex.sazkabet.R.string.account_exceeded_week_loss_limit;
    public static int account_exceeded_week_time_limit = cz.garrimex.sazkabet.R.string.account_exceeded_week_time_limit;
    public static int account_exceeded_week_turnover_limit = cz.garrimex.sazkabet.R.string.account_exceeded_week_turnover_limit;
    public static int account_fails_bonus_policy = cz.garrimex.sazkabet.R.string.account_fails_bonus_policy;
    /**
     * account_invalid_parameters, bet_invalid_data and invalid_data read three separate entries.
     */
    public static int account_invalid_parameters = cz.garrimex.sazkabet.R.string.account_invalid_parameters;
    public static int account_irresponsible_gaming = cz.garrimex.sazkabet.R.string.account_irresponsible_gaming;
    public static int account_location_block = cz.garrimex.sazkabet.R.string.account_location_block;
    public static int account_location_validated = cz.garrimex.sazkabet.R.string.account_location_validated;
    public static int account_locked = cz.garrimex.sazkabet.R.string.account_locked;
    public static int account_not_active = cz.garrimex.sazkabet.R.string.account_not_active;
    public static int account_not_found = cz.garrimex.sazkabet.R.string.account_not_found;
    public static int account_operation_not_allowed = cz.garrimex.sazkabet.R.string.account_operation_not_allowed;
    public static int account_request_in_process = cz.garrimex.sazkabet.R.string.account_request_in_process;
    public static int account_status = cz.garrimex.sazkabet.R.string.account_status;
    public static int account_tax_event_block = cz.garrimex.sazkabet.R.string.account_tax_event_block;
    /**
     * The six action fields use camel case for resources named with underscores, for example
     * actionAcceptChanges reads action_accept_changes, so field name and resource name differ in
     * spelling.
     */
    public static int actionAcceptChanges = cz.garrimex.sazkabet.R.string.action_accept_changes;
    public static int actionChangeStake = cz.garrimex.sazkabet.R.string.action_change_stake;
    public static int actionConfirm = cz.garrimex.sazkabet.R.string.action_confirm;
    public static int actionDeleteSuspendedOutcomes = cz.garrimex.sazkabet.R.string.action_delete_suspended_outcomes;
    public static int actionDeposit = cz.garrimex.sazkabet.R.string.action_deposit;
    public static int actionGarriRioLimits = cz.garrimex.sazkabet.R.string.action_garri_rio_limits;
    public static int ah_split_line_odd_stake = cz.garrimex.sazkabet.R.string.ah_split_line_odd_stake;
    /**
     * akoTabTitle and combiTabTitle read ako_tab_title and combi_tab_title; titleAko and
     * titleCombi further down are separate entries.
     */
    public static int akoTabTitle = cz.garrimex.sazkabet.R.string.ako_tab_title;
    public static int amlDescription = cz.garrimex.sazkabet.R.string.aml_description;
    public static int amlLabel = cz.garrimex.sazkabet.R.string.aml_label;
    /**
     * aml_verification_mandatory and kyc_verification_mandatory keep their resource names, unlike
     * the camel-case amlDescription and amlLabel above.
     */
    public static int aml_verification_mandatory = cz.garrimex.sazkabet.R.string.aml_verification_mandatory;
    public static int authentication_required = cz.garrimex.sazkabet.R.string.authentication_required;
    public static int bad_leg_sort = cz.garrimex.sazkabet.R.string.bad_leg_sort;
    public static int bankerGroupLabel = cz.garrimex.sazkabet.R.string.banker_group_label;
    public static int betSummary = cz.garrimex.sazkabet.R.string.bet_summary;
    /**
     * betTypeAko, betTypeCombi and betTypeSingle read the very same entries as bet_type_ako,
     * bet_type_combi and bet_type_single below, so each pair starts out equal; reassigning one
     * member of a pair does not update the other.
     */
    public static int betTypeAko = cz.garrimex.sazkabet.R.string.bet_type_ako;
    public static int betTypeCombi = cz.garrimex.sazkabet.R.string.bet_type_combi;
    public static int betTypeSingle = cz.garrimex.sazkabet.R.string.bet_type_single;
    public static int bet_in_run_index_changed = cz.garrimex.sazkabet.R.string.bet_in_run_index_changed;
    public static int bet_invalid_data = cz.garrimex.sazkabet.R.string.bet_invalid_data;
    public static int bet_live = cz.garrimex.sazkabet.R.string.bet_live;
    public static int bet_no_price_offer = cz.garrimex.sazkabet.R.string.bet_no_price_offer;
    public static int bet_not_found = cz.garrimex.sazkabet.R.string.bet_not_found;
    /**
     * The nineteen bet_pmt_ fields, through bet_pmt_wtd_closed, keep their resource names;
     * bet_pmt_insufficient_funds is a separate entry from insufficient_funds and
     * errorInsufficientFunds.
     */
    public static int bet_pmt_daily_dep_limit_exceeded = cz.garrimex.sazkabet.R.string.bet_pmt_daily_dep_limit_exceeded;
    public static int bet_pmt_dda_expired = cz.garrimex.sazkabet.R.string.bet_pmt_dda_expired;
    public static int bet_pmt_dda_not_found = cz.garrimex.sazkabet.R.string.bet_pmt_dda_not_found;
    public static int bet_pmt_dep_closed = cz.garrimex.sazkabet.R.string.bet_pmt_dep_closed;
    public static int bet_pmt_duplicate_transaction_id = cz.garrimex.sazkabet.R.string.bet_pmt_duplicate_transaction_id;
    public static int bet_pmt_insufficient_funds = cz.garrimex.sazkabet.R.string.bet_pmt_insufficient_funds;
    public static int bet_pmt_internal_error = cz.garrimex.sazkabet.R.string.bet_pmt_internal_error;
    public static int bet_pmt_invalid_acct_num = cz.garrimex.sazkabet.R.string.bet_pmt_invalid_acct_num;
    public static int bet_pmt_invalid_act_type = cz.garrimex.sazkabet.R.string.bet_pmt_invalid_act_type;
    public static int bet_pmt_invalid_merch_id = cz.garrimex.sazkabet.R.string.bet_pmt_invalid_merch_id;
    public static int bet_pmt_invalid_version = cz.garrimex.sazkabet.R.string.bet_pmt_invalid_version;
    public static int bet_pmt_mand_field_missing = cz.garrimex.sazkabet.R.string.bet_pmt_mand_field_missing;
    public static int bet_pmt_no_day_limit = cz.garrimex.sazkabet.R.string.bet_pmt_no_day_limit;
    public static int bet_pmt_syntax_error = cz.garrimex.sazkabet.R.string.bet_pmt_syntax_error;
    public static int bet_pmt_system_maintenance = cz.garrimex.sazkabet.R.string.bet_pmt_system_maintenance;
    public static int bet_pmt_transaction_declined = cz.garrimex.sazkabet.R.string.bet_pmt_transaction_declined;
    public static int bet_pmt_transaction_limit_exceeded = cz.garrimex.sazkabet.R.string.bet_pmt_transaction_limit_exceeded;
    public static int bet_pmt_validation_error = cz.garrimex.sazkabet.R.string.bet_pmt_validation_error;
    public static int bet_pmt_wtd_closed = cz.garrimex.sazkabet.R.string.bet_pmt_wtd_closed;
    /**
     * bet_price_changed and cashoutPriceChanged read different entries, as do
     * bet_in_run_index_changed above and cashout_bir_index_changed.
     */
    public static int bet_price_changed = cz.garrimex.sazkabet.R.string.bet_price_changed;
    public static int bet_price_not_available = cz.garrimex.sazkabet.R.string.bet_price_not_available;
    public static int bet_pricing_not_possible = cz.garrimex.sazkabet.R.string.bet_pricing_not_possible;
    public static int bet_slip_technical_error = cz.garrimex.sazkabet.R.string.bet_slip_technical_error;
    public static int bet_stake_label = cz.garrimex.sazkabet.R.string.bet_stake_label;
    /**
     * bet_status_cashed_out, bet_status_settled and bet_status_unsettled are separate entries from
     * statusCashedOut, statusSettled and statusUnsettled near the end, which read
     * status_cashed_out and its peers.
     */
    public static int bet_status_cashed_out = cz.garrimex.sazkabet.R.string.bet_status_cashed_out;
    public static int bet_status_settled = cz.garrimex.sazkabet.R.string.bet_status_settled;
    public static int bet_status_unsettled = cz.garrimex.sazkabet.R.string.bet_status_unsettled;
    public static int bet_title_format = cz.garrimex.sazkabet.R.string.bet_title_format;
    /**
     * Second member of each bet type pair; see betTypeAko above.
     */
    public static int bet_type_ako = cz.garrimex.sazkabet.R.string.bet_type_ako;
    public static int bet_type_combi = cz.garrimex.sazkabet.R.string.bet_type_combi;
    public static int bet_type_single = cz.garrimex.sazkabet.R.string.bet_type_single;
    public static int bet_unexpected_error = cz.garrimex.sazkabet.R.string.bet_unexpected_error;
    public static int bir_failed = cz.garrimex.sazkabet.R.string.bir_failed;
    /**
     * bonusPercent is camel case; bonus_inactive and bonus_subcategory_error keep their resource
     * names.
     */
    public static int bonusPercent = cz.garrimex.sazkabet.R.string.bonus_percent;
    public static int bonus_inactive = cz.garrimex.sazkabet.R.string.bonus_inactive;
    public static int bonus_subcategory_error = cz.garrimex.sazkabet.R.string.bonus_subcategory_error;
    /**
     * cashbackSuccess and the nine cashout camel-case fields after it read resources spelled with
     * underscores, such as cashout_error_title for cashoutErrorTitle.
     */
    public static int cashbackSuccess = cz.garrimex.sazkabet.R.string.cashback_success;
    public static int cashoutAkoBonus = cz.garrimex.sazkabet.R.string.cashout_ako_bonus;
    public static int cashoutConfirmButton = cz.garrimex.sazkabet.R.string.cashout_confirm_button;
    public static int cashoutErrorButton = cz.garrimex.sazkabet.R.string.cashout_error_button;
    public static int cashoutErrorTitle = cz.garrimex.sazkabet.R.string.cashout_error_title;
    public static int cashoutInProgress = cz.garrimex.sazkabet.R.string.cashout_in_progress;
    public static int cashoutOfferTitle = cz.garrimex.sazkabet.R.string.cashout_offer_title;
    public static int cashoutPriceChanged = cz.garrimex.sazkabet.R.string.cashout_price_changed;
    public static int cashoutRetryButton = cz.garrimex.sazkabet.R.string.cashout_retry_button;
    public static int cashoutUnavailable = cz.garrimex.sazkabet.R.string.cashout_unavailable;
    /**
     * The fifty-three cashout_ snake-case fields start here and run through cashout_value_too_low,
     * each keeping its resource name, which sets them apart from the camel-case cashout fields
     * just above.
     */
    public static int cashout_algorithm_unavailable = cz.garrimex.sazkabet.R.string.cashout_algorithm_unavailable;
    public static int cashout_all_seln_settled = cz.garrimex.sazkabet.R.string.cashout_all_seln_settled;
    public static int cashout_bet_bad_status = cz.garrimex.sazkabet.R.string.cashout_bet_bad_status;
    public static int cashout_bet_cancelled = cz.garrimex.sazkabet.R.string.cashout_bet_cancelled;
    public static int cashout_bet_no_cashout = cz.garrimex.sazkabet.R.string.cashout_bet_no_cashout;
    public static int cashout_bet_not_loaded = cz.garrimex.sazkabet.R.string.cashout_bet_not_loaded;
    public static int cashout_bet_not_to_win = cz.garrimex.sazkabet.R.string.cashout_bet_not_to_win;
    public static int cashout_bet_parked = cz.garrimex.sazkabet.R.string.cashout_bet_parked;
    public static int cashout_bet_settled = cz.garrimex.sazkabet.R.string.cashout_bet_settled;
    public static int cashout_bet_susp = cz.garrimex.sazkabet.R.string.cashout_bet_susp;
    public static int cashout_bet_waiting = cz.garrimex.sazkabet.R.string.cashout_bet_waiting;
    public static int cashout_bettype_not_allowed = cz.garrimex.sazkabet.R.string.cashout_bettype_not_allowed;
    public static int cashout_bir_bet_not_loaded = cz.garrimex.sazkabet.R.string.cashout_bir_bet_not_loaded;
    public static int cashout_bir_index_changed = cz.garrimex.sazkabet.R.string.cashout_bir_index_changed;
    public static int cashout_bir_not_allowed = cz.garrimex.sazkabet.R.string.cashout_bir_not_allowed;
    public static int cashout_channel_bir_not_allowed = cz.garrimex.sazkabet.R.string.cashout_channel_bir_not_allowed;
    public static int cashout_cust_error = cz.garrimex.sazkabet.R.string.cashout_cust_error;
    public static int cashout_cust_restrict_flag = cz.garrimex.sazkabet.R.string.cashout_cust_restrict_flag;
    public static int cashout_disabled = cz.garrimex.sazkabet.R.string.cashout_disabled;
    public static int cashout_failed_login = cz.garrimex.sazkabet.R.string.cashout_failed_login;
    public static int cashout_freebet_used = cz.garrimex.sazkabet.R.string.cashout_freebet_used;
    public static int cashout_generic_failure = cz.garrimex.sazkabet.R.string.cashout_generic_failure;
    /**
     * cashout_hcap_changed and handicap_changed are separate entries.
     */
    public static int cashout_hcap_changed = cz.garrimex.sazkabet.R.string.cashout_hcap_changed;
    public static int cashout_invalid_app_id = cz.garrimex.sazkabet.R.string.cashout_invalid_app_id;
    public static int cashout_invalid_bet_id = cz.garrimex.sazkabet.R.string.cashout_invalid_bet_id;
    public static int cashout_invalid_ccy_code = cz.garrimex.sazkabet.R.string.cashout_invalid_ccy_code;
    public static int cashout_invalid_force_flag = cz.garrimex.sazkabet.R.string.cashout_invalid_force_flag;
    public static int cashout_invalid_language = cz.garrimex.sazkabet.R.string.cashout_invalid_language;
    public static int cashout_invalid_odds_format = cz.garrimex.sazkabet.R.string.cashout_invalid_odds_format;
    public static int cashout_invalid_transfer_token = cz.garrimex.sazkabet.R.string.cashout_invalid_transfer_token;
    public static int cashout_invalid_value = cz.garrimex.sazkabet.R.string.cashout_invalid_value;
    public static int cashout_legsort_not_allowed = cz.garrimex.sazkabet.R.string.cashout_legsort_not_allowed;
    public static int cashout_manbet_not_allowed = cz.garrimex.sazkabet.R.string.cashout_manbet_not_allowed;
    public static int cashout_multis_not_allowed = cz.garrimex.sazkabet.R.string.cashout_multis_not_allowed;
    public static int cashout_negative_offer = cz.garrimex.sazkabet.R.string.cashout_negative_offer;
    public static int cashout_no_odds = cz.garrimex.sazkabet.R.string.cashout_no_odds;
    public static int cashout_noprice = cz.garrimex.sazkabet.R.string.cashout_noprice;
    public static int cashout_odds_too_high = cz.garrimex.sazkabet.R.string.cashout_odds_too_high;
    public static int cashout_placed_odds_too_high = cz.garrimex.sazkabet.R.string.cashout_placed_odds_too_high;
    public static int cashout_pricetype_not_allowed = cz.garrimex.sazkabet.R.string.cashout_pricetype_not_allowed;
    public static int cashout_retrieve_offers = cz.garrimex.sazkabet.R.string.cashout_retrieve_offers;
    /**
     * The cashout_seln_ fields run through cashout_seln_suspended, eight in all;
     * cashout_seln_suspended is separate from outcome_suspended and pool_outcome_suspended.
     */
    public static int cashout_seln_dead_heat = cz.garrimex.sazkabet.R.string.cashout_seln_dead_heat;
    public static int cashout_seln_no_bir_cashout = cz.garrimex.sazkabet.R.string.cashout_seln_no_bir_cashout;
    public static int cashout_seln_no_cashout = cz.garrimex.sazkabet.R.string.cashout_seln_no_cashout;
    public static int cashout_seln_not_displayed = cz.garrimex.sazkabet.R.string.cashout_seln_not_displayed;
    public static int cashout_seln_not_loaded = cz.garrimex.sazkabet.R.string.cashout_seln_not_loaded;
    public static int cashout_seln_resulted = cz.garrimex.sazkabet.R.string.cashout_seln_resulted;
    public static int cashout_seln_rule_4 = cz.garrimex.sazkabet.R.string.cashout_seln_rule_4;
    public static int cashout_seln_suspended = cz.garrimex.sazkabet.R.string.cashout_seln_suspended;
    public static int cashout_singles_not_allowed = cz.garrimex.sazkabet.R.string.cashout_singles_not_allowed;
    public static int cashout_source_not_allowed = cz.garrimex.sazkabet.R.string.cashout_source_not_allowed;
    public static int cashout_value_change = cz.garrimex.sazkabet.R.string.cashout_value_change;
    public static int cashout_value_too_low = cz.garrimex.sazkabet.R.string.cashout_value_too_low;
    /**
     * cddDescription and cddLabel read cdd_description and cdd_label, separate from the aml pair.
     */
    public static int cddDescription = cz.garrimex.sazkabet.R.string.cdd_description;
    public static int cddLabel = cz.garrimex.sazkabet.R.string.cdd_label;
    public static int change_password = cz.garrimex.sazkabet.R.string.change_password;
    public static int combiTabTitle = cz.garrimex.sazkabet.R.string.combi_tab_title;
    public static int combinatorFormat = cz.garrimex.sazkabet.R.string.combinator_format;
    public static int completeSystem = cz.garrimex.sazkabet.R.string.complete_system;
    public static int cool_off_limit = cz.garrimex.sazkabet.R.string.cool_off_limit;
    /**
     * cum_daily_payout_exceeded, potential_payout_too_high and transaction_win_total_too_high read
     * three distinct entries.
     */
    public static int cum_daily_payout_exceeded = cz.garrimex.sazkabet.R.string.cum_daily_payout_exceeded;
    public static int dateWithScore = cz.garrimex.sazkabet.R.string.date_with_score;
    /**
     * The four deleteDialog fields read delete_dialog_cancel, _confirm, _message and _title.
     */
    public static int deleteDialogCancel = cz.garrimex.sazkabet.R.string.delete_dialog_cancel;
    public static int deleteDialogConfirm = cz.garrimex.sazkabet.R.string.delete_dialog_confirm;
    public static int deleteDialogMessage = cz.garrimex.sazkabet.R.string.delete_dialog_message;
    public static int deleteDialogTitle = cz.garrimex.sazkabet.R.string.delete_dialog_title;
    /**
     * duplicate_leg, same_event_leg_found and same_selection read three distinct entries.
     */
    public static int duplicate_leg = cz.garrimex.sazkabet.R.string.duplicate_leg;
    public static int eachway_terms_change = cz.garrimex.sazkabet.R.string.eachway_terms_change;
    /**
     * The fifteen error camel-case fields run through errorUnknown; errorInsufficientFunds reads
     * error_insufficient_funds, which is not the same entry as insufficient_funds or
     * bet_pmt_insufficient_funds.
     */
    public static int errorAction = cz.garrimex.sazkabet.R.string.error_action;
    public static int errorBlocked = cz.garrimex.sazkabet.R.string.error_blocked;
    public static int errorDialogTitle = cz.garrimex.sazkabet.R.string.error_dialog_title;
    public static int errorInsufficientFunds = cz.garrimex.sazkabet.R.string.error_insufficient_funds;
    public static int errorMessage = cz.garrimex.sazkabet.R.string.error_message;
    public static int errorMessageWithDetail = cz.garrimex.sazkabet.R.string.error_message_with_detail;
    public static int errorNetwork = cz.garrimex.sazkabet.R.string.error_network;
    /**
     * errorPageTitle and errorPageTitleWithCounter read two separate entries.
     */
    public static int errorPageTitle = cz.garrimex.sazkabet.R.string.error_page_title;
    public static int errorPageTitleWithCounter = cz.garrimex.sazkabet.R.string.error_page_title_with_counter;
    public static int errorRestricted = cz.garrimex.sazkabet.R.string.error_restricted;
    public static int errorServer = cz.garrimex.sazkabet.R.string.error_server;
    public static int errorSuspended = cz.garrimex.sazkabet.R.string.error_suspended;
    public static int errorTimeout = cz.garrimex.sazkabet.R.string.error_timeout;
    public static int errorUnavailable = cz.garrimex.sazkabet.R.string.error_unavailable;
    public static int errorUnknown = cz.garrimex.sazkabet.R.string.error_unknown;
    /**
     * event_started and pool_event_started are separate entries.
     */
    public static int event_started = cz.garrimex.sazkabet.R.string.event_started;
    /**
     * Five evtaVioTab fields read the evta_vio_tab_ resources; evtaVioTabCount and
     * evtaVioTabCountCapped are distinct entries, not aliases.
     */
    public static int evtaVioTabCashout = cz.garrimex.sazkabet.R.string.evta_vio_tab_cashout;
    public static int evtaVioTabCount = cz.garrimex.sazkabet.R.string.evta_vio_tab_count;
    public static int evtaVioTabCountCapped = cz.garrimex.sazkabet.R.string.evta_vio_tab_count_capped;
    public static int evtaVioTabSettled = cz.garrimex.sazkabet.R.string.evta_vio_tab_settled;
    public static int evtaVioTabUnsettled = cz.garrimex.sazkabet.R.string.evta_vio_tab_unsettled;
    public static int exceeded_spend_limit = cz.garrimex.sazkabet.R.string.exceeded_spend_limit;
    public static int extraWinFormat = cz.garrimex.sazkabet.R.string.extra_win_format;
    public static int fo_betting_disabled = cz.garrimex.sazkabet.R.string.fo_betting_disabled;
    /**
     * freebet_amount_greater_than_amount and freebet_bonus_not_active keep their resource names;
     * invalid_account_bonus_id_freebetamount below is a third, separate entry.
     */
    public static int freebet_amount_greater_than_amount = cz.garrimex.sazkabet.R.string.freebet_amount_greater_than_amount;
    public static int freebet_bonus_not_active = cz.garrimex.sazkabet.R.string.freebet_bonus_not_active;
    public static int handicap_changed = cz.garrimex.sazkabet.R.string.handicap_changed;
    public static int insufficient_funds = cz.garrimex.sazkabet.R.string.insufficient_funds;
    /**
     * The ten invalid_ fields run through invalid_scorecast, each keeping its resource name.
     */
    public static int invalid_account_bonus_id_freebetamount = cz.garrimex.sazkabet.R.string.invalid_account_bonus_id_freebetamount;
    public static int invalid_bet = cz.garrimex.sazkabet.R.string.invalid_bet;
    public static int invalid_bet_type = cz.garrimex.sazkabet.R.string.invalid_bet_type;
    public static int invalid_data = cz.garrimex.sazkabet.R.string.invalid_data;
    public static int invalid_leg_type = cz.garrimex.sazkabet.R.string.invalid_leg_type;
    public static int invalid_num_legs = cz.garrimex.sazkabet.R.string.invalid_num_legs;
    public static int invalid_number_of_lines = cz.garrimex.sazkabet.R.string.invalid_number_of_lines;
    public static int invalid_outcome = cz.garrimex.sazkabet.R.string.invalid_outcome;
    public static int invalid_outcome_leg_sort = cz.garrimex.sazkabet.R.string.invalid_outcome_leg_sort;
    public static int invalid_scorecast = cz.garrimex.sazkabet.R.string.invalid_scorecast;
    public static int kyc_verification_mandatory = cz.garrimex.sazkabet.R.string.kyc_verification_mandatory;
    /**
     * login_duration_limit, cool_off_limit and resp_gamb_limit read entries apart from the
     * account_exceeded_ and time_limit_exceeded groups.
     */
    public static int login_duration_limit = cz.garrimex.sazkabet.R.string.login_duration_limit;
    public static int no_eligible_leaderboards = cz.garrimex.sazkabet.R.string.no_eligible_leaderboards;
    public static int no_pending_wtd = cz.garrimex.sazkabet.R.string.no_pending_wtd;
    public static int no_such_outcome = cz.garrimex.sazkabet.R.string.no_such_outcome;
    /**
     * nonCombinableAction and nonCombinableMessage are camel case, while non_combinable_outcomes
     * keeps its resource name; all three are separate entries.
     */
    public static int nonCombinableAction = cz.garrimex.sazkabet.R.string.non_combinable_action;
    public static int nonCombinableMessage = cz.garrimex.sazkabet.R.string.non_combinable_message;
    public static int non_combinable_outcomes = cz.garrimex.sazkabet.R.string.non_combinable_outcomes;
    public static int origin_not_allowed = cz.garrimex.sazkabet.R.string.origin_not_allowed;
    public static int other_bets_failed = cz.garrimex.sazkabet.R.string.other_bets_failed;
    /**
     * The four outcome_ fields keep their resource names; outcome_suspended is not the same entry
     * as pool_outcome_suspended.
     */
    public static int outcome_handicap = cz.garrimex.sazkabet.R.string.outcome_handicap;
    public static int outcome_handicap_range = cz.garrimex.sazkabet.R.string.outcome_handicap_range;
    public static int outcome_no_handicap = cz.garrimex.sazkabet.R.string.outcome_no_handicap;
    public static int outcome_suspended = cz.garrimex.sazkabet.R.string.outcome_suspended;
    public static int place_invalid_stake = cz.garrimex.sazkabet.R.string.place_invalid_stake;
    /**
     * The eleven pool_ fields run through pool_type_suspended; pool_stake_too_high and
     * pool_stake_too_low are separate from stake_too_high and stake_too_low further down.
     */
    public static int pool_closed = cz.garrimex.sazkabet.R.string.pool_closed;
    public static int pool_event_started = cz.garrimex.sazkabet.R.string.pool_event_started;
    public static int pool_market_suspended = cz.garrimex.sazkabet.R.string.pool_market_suspended;
    public static int pool_not_found = cz.garrimex.sazkabet.R.string.pool_not_found;
    public static int pool_outcome_suspended = cz.garrimex.sazkabet.R.string.pool_outcome_suspended;
    public static int pool_stake_too_high = cz.garrimex.sazkabet.R.string.pool_stake_too_high;
    public static int pool_stake_too_low = cz.garrimex.sazkabet.R.string.pool_stake_too_low;
    public static int pool_suspended = cz.garrimex.sazkabet.R.string.pool_suspended;
    public static int pool_system = cz.garrimex.sazkabet.R.string.pool_system;
    public static int pool_too_many_wildcards_in_leg = cz.garrimex.sazkabet.R.string.pool_too_many_wildcards_in_leg;
    public static int pool_type_suspended = cz.garrimex.sazkabet.R.string.pool_type_suspended;
    /**
     * potentialWinFormat and extraWinFormat read potential_win_format and extra_win_format;
     * potential_payout_too_high is a separate snake-case entry.
     */
    public static int potentialWinFormat = cz.garrimex.sazkabet.R.string.potential_win_format;
    public static int potential_payout_too_high = cz.garrimex.sazkabet.R.string.potential_payout_too_high;
    public static int quickpick_failed = cz.garrimex.sazkabet.R.string.quickpick_failed;
    public static int quickpicks_not_available = cz.garrimex.sazkabet.R.string.quickpicks_not_available;
    public static int reconcile = cz.garrimex.sazkabet.R.string.reconcile;
    public static int resp_gamb_limit = cz.garrimex.sazkabet.R.string.resp_gamb_limit;
    public static int same_event_leg_found = cz.garrimex.sazkabet.R.string.same_event_leg_found;
    public static int same_selection = cz.garrimex.sazkabet.R.string.same_selection;
    /**
     * scoreFormat, stakeFormat, stakeMessage and stakeTypeFormat are camel-case fields for
     * underscore resource names; dateWithScore above reads date_with_score.
     */
    public static int scoreFormat = cz.garrimex.sazkabet.R.string.score_format;
    public static int stakeFormat = cz.garrimex.sazkabet.R.string.stake_format;
    public static int stakeMessage = cz.garrimex.sazkabet.R.string.stake_message;
    public static int stakeTypeFormat = cz.garrimex.sazkabet.R.string.stake_type_format;
    /**
     * stake_mismatch, stake_too_high and stake_too_low keep their resource names.
     */
    public static int stake_mismatch = cz.garrimex.sazkabet.R.string.stake_mismatch;
    public static int stake_too_high = cz.garrimex.sazkabet.R.string.stake_too_high;
    public static int stake_too_low = cz.garrimex.sazkabet.R.string.stake_too_low;
    /**
     * statusCashedOut, statusSettled and statusUnsettled read status_ entries, not the bet_status_
     * ones.
     */
    public static int statusCashedOut = cz.garrimex.sazkabet.R.string.status_cashed_out;
    public static int statusSettled = cz.garrimex.sazkabet.R.string.status_settled;
    public static int statusUnsettled = cz.garrimex.sazkabet.R.string.status_unsettled;
    /**
     * ticketNumberCopied and ticketNumberLabel read ticket_number_copied and ticket_number_label.
     */
    public static int ticketNumberCopied = cz.garrimex.sazkabet.R.string.ticket_number_copied;
    public static int ticketNumberLabel = cz.garrimex.sazkabet.R.string.ticket_number_label;
    /**
     * time_limit_exceeded has day, week and month variants beside it, four entries in all, each
     * separate from the account_exceeded time-limit fields.
     */
    public static int time_limit_exceeded = cz.garrimex.sazkabet.R.string.time_limit_exceeded;
    public static int time_limit_exceeded_day = cz.garrimex.sazkabet.R.string.time_limit_exceeded_day;
    public static int time_limit_exceeded_month = cz.garrimex.sazkabet.R.string.time_limit_exceeded_month;
    public static int time_limit_exceeded_week = cz.garrimex.sazkabet.R.string.time_limit_exceeded_week;
    /**
     * titleSolo reads title_solo, which is neither bet_type_single nor betTypeSingle.
     */
    public static int titleAko = cz.garrimex.sazkabet.R.string.title_ako;
    public static int titleCombi = cz.garrimex.sazkabet.R.string.title_combi;
    public static int titleSolo = cz.garrimex.sazkabet.R.string.title_solo;
    public static int toastAndNavigateMessage = cz.garrimex.sazkabet.R.string.toast_and_navigate_message;
    /**
     * transaction_total_too_low and transaction_win_total_too_high keep their resource names.
     */
    public static int transaction_total_too_low = cz.garrimex.sazkabet.R.string.transaction_total_too_low;
    public static int transaction_win_total_too_high = cz.garrimex.sazkabet.R.string.transaction_win_total_too_high;
    /**
     * Its name is not a spelling of its resource name, bet_slip_place_amount, and it sits after
     * transaction_win_total_too_high, out of name order, so searching by the resource name will
     * not turn up this field name.
     */
    public static int placeBetAmountFormat = cz.garrimex.sazkabet.R.string.bet_slip_place_amount;
}
