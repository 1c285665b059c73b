/*
 * Holds a public, non-final class-name string that any code can reassign.
 */
package cz.garrimex.sazkabet.betting.betdetails;

public final class BetDetailsClassNames {
  public static String className = "cz.garrimex.sazkabet.betting.betdetails.o";
}
