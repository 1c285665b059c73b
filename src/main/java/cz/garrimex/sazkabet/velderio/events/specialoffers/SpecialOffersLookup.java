/*
 * Holds the same class-name string as SpecialOffersClassNames, also mutable and static.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers;

public final class SpecialOffersLookup {
  public static String className = "cz.garrimex.sazkabet.velderio.events.specialoffers.l";
}
