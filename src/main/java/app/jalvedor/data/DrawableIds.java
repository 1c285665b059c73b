/*
 * Holds fifteen public, non-final int literals that rise strictly from a to o.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class DrawableIds {
  /**
   * Not final, so not a constant expression; it cannot serve as a switch case label.
   */
  public static int a = 2131231025;

  public static int b = 2131231026;

  public static int c = 2131231027;

  public static int d = 2131231028;

  public static int e = 2131231029;

  public static int f = 2131231030;

  public static int g = 2131231031;

  public static int h = 2131231032;

  public static int i = 2131231036;

  public static int j = 2131231037;

  public static int k = 2131231040;

  public static int l = 2131231044;

  public static int m = 2131231045;

  public static int n = 2131231046;

  public static int o = 2131231054;
}
