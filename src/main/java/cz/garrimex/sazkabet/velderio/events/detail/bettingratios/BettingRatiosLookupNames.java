/*
 * Holds the same class-name string as the fragment name field, also publicly reassignable.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios;

public final class BettingRatiosLookupNames {
    public static String lookupClassName = "cz.garrimex.sazkabet.velderio.events.detail.bettingratios.f";
}
