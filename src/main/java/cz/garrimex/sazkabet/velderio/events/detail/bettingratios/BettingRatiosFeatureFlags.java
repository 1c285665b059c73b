/*
 * Hard-coded feature switch: isEnabled always returns true and takes no input.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios;

public final class BettingRatiosFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
