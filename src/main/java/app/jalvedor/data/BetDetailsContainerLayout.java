package app.jalvedor.data;

/** Resource ids. */
public final class BetDetailsContainerLayout {
  /**
   * None of these fields is final, so they are not constant expressions and cannot be switch case
   * labels.
   */
  public static int a = 2131558459;

  public static int b = 2131558481;

  public static int c = 2131558482;

  public static int d = 2131558483;

  public static int e = 2131558484;

  public static int f = 2131558485;

  public static int g = 2131558486;

  /**
   * The values ascend but skip numbers, as here. Do not derive one field from another by adding an
   * offset.
   */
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
}
