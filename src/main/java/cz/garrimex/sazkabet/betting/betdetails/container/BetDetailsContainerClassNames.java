/*
 * Holds a public, non-final class-name string that any code can reassign.
 */
package cz.garrimex.sazkabet.betting.betdetails.container;

public final class BetDetailsContainerClassNames {
  public static String className = "cz.garrimex.sazkabet.betting.betdetails.container.m";
}
