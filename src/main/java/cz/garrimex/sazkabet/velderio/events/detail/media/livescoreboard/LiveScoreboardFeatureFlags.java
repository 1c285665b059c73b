/*
 * Hard-coded feature switch: isEnabled always returns true and takes no input.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard;

public final class LiveScoreboardFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
