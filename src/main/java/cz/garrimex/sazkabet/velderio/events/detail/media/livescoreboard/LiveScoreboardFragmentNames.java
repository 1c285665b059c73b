/*
 * Holds a fully qualified class name in a public static field that any code is free to reassign.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard;

public final class LiveScoreboardFragmentNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.e";
}
