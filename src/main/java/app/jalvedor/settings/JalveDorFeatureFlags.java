/*
 * Feature switch whose isEnabled check always returns true.
 */
package app.jalvedor.settings;

public final class JalveDorFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
