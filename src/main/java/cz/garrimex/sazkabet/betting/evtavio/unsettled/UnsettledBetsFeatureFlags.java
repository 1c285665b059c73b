/*
 * Reports the feature as on: isEnabled returns true unconditionally, with no state.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled;

public final class UnsettledBetsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
