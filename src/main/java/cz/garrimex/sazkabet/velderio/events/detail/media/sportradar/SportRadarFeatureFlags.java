/*
 * Hard-coded feature switch: isEnabled always returns true and takes no input.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar;

public final class SportRadarFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
