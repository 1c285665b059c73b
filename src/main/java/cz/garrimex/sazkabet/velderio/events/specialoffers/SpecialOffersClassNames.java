/*
 * Exposes a class name in this package as a mutable public static string.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers;

public final class SpecialOffersClassNames {
  public static String className = "cz.garrimex.sazkabet.velderio.events.specialoffers.l";
}
