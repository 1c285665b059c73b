/*
 * Holds the same string as EventDetailMarketLookupNames, kept in a separate mutable field.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public final class EventDetailMarketLookupNamesAlt {
    public static String className = "cz.garrimex.sazkabet.velderio.events.detail.k0";
}
