/*
 * Holds two public, non-final int literals any code may reassign.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class ColorIds {
  public static int a = 2131100561;

  public static int b = 2131100562;
}
