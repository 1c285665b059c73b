/*
 * Hard-coded feature switch: isEnabled always returns true and takes no input.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis;

public final class AnalysisFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
