package app.jalvedor.data;

/** Resource ids. */
public final class BettingMessages {
  /**
   * None of these fields is final, so they are not compile-time constants. They cannot be switch
   * case labels or annotation arguments, and callers read the current value at run time.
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
   * After lowercase z the names go on with uppercase A, then a0 to z0, A0 to Z0, a1 and onward.
   * The values keep ascending in that order.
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
   * Names with a digit suffix follow the same ascending run. The name tells nothing about which
   * message the id selects, so trace usages by field.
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

  public static int i1 = 2132017343;

  public static int j1 = 2132017346;

  public static int k1 = 2132017347;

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
   * The values jump here and at several later points, so neighbouring fields are not one apart.
   * Never compute one id from another.
   */
  public static int z2 = 2132017533;

  public static int A2 = 2132017535;

  public static int B2 = 2132017546;

  public static int C2 = 2132017549;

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

  public static int f4 = 2132018493;

  public static int g4 = 2132018494;

  public static int h4 = 2132018495;

  public static int i4 = 2132018496;

  public static int j4 = 2132018501;

  public static int k4 = 2132018510;

  /**
   * This is the last field and the highest value in the class. Each value must stay equal to the
   * id the packaged resources declare.
   */
  public static int l4 = 2132018511;
}
