/*
 * Holds the same class-name string as BetDetailsClassNames.className, and any code can reassign
 * it.
 */
package cz.garrimex.sazkabet.betting.betdetails;

public final class BetDetailsLookupNames {
  public static String lookupClassName = "cz.garrimex.sazkabet.betting.betdetails.o";
}
