/*
 * Holds the same class-name string as the fragment name field, and it is also publicly
 * reassignable.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard;

public final class LiveScoreboardLookupNames {
    public static String lookupClassName = "cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.e";
}
