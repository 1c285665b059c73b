/*
 * Holds four public, non-final int literals, in rising order.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class StyleIds {
  public static int a = 2131886080;

  public static int b = 2131886085;

  public static int c = 2131886086;

  public static int d = 2131886092;
}
