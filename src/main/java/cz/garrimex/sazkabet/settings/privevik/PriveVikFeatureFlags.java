/*
 * Feature switch whose isEnabled unconditionally returns true.
 */
package cz.garrimex.sazkabet.settings.privevik;

public final class PriveVikFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
