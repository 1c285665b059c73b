/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public final class EventDetailLookupNames {
    public static String className = "cz.garrimex.sazkabet.velderio.events.detail.Z";
}
