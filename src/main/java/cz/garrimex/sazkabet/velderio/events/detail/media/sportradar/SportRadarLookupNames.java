/*
 * Holds the same class-name string as the fragment name field, also publicly reassignable.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar;

public final class SportRadarLookupNames {
    public static String lookupClassName = "cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.h";
}
