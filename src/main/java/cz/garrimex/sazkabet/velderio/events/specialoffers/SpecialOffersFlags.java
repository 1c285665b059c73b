/*
 * isEnabled always returns true; no state or input affects it.
 */
package cz.garrimex.sazkabet.velderio.events.specialoffers;

public final class SpecialOffersFlags {
  public static boolean isEnabled() {
    return true;
  }
}
