/*
 * Reports the feature as on: isEnabled returns true unconditionally, with no state.
 */
package cz.garrimex.sazkabet.betting.placebet;

public final class PlaceBetFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
