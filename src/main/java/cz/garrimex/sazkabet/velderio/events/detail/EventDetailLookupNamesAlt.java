/*
 * Holds the same class name string as EventDetailLookupNames, in its own mutable field.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public final class EventDetailLookupNamesAlt {
    public static String className = "cz.garrimex.sazkabet.velderio.events.detail.Z";
}
