/*
 * Holds one public, non-final int literal that any class can reassign.
 */
package app.jalvedor.data;

/** Resource ids. */
public final class ArrayIds {
  public static int a = 2130903041;
}
