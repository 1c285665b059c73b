/*
 * Holds the same class-name string as BetDetailsContainerClassNames.className, and any code can
 * reassign it.
 */
package cz.garrimex.sazkabet.betting.betdetails.container;

public final class BetDetailsContainerLookupNames {
  public static String lookupClassName = "cz.garrimex.sazkabet.betting.betdetails.container.m";
}
