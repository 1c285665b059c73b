/*
 * Holds a single public, non-final int literal any code may reassign.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class DimenIds {
  public static int a = 2131166135;
}
