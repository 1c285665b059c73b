/*
 * Settings feature switch; isEnabled returns true regardless of state.
 */
package cz.garrimex.sazkabet.settings.settings;

public final class SettingsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
