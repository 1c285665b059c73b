/*
 * Holds a fully qualified class name in a public static field that any code can reassign.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar;

public final class SportRadarFragmentNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.h";
}
