/*
 * Reports the feature as enabled; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.geoblocation.ui;

public final class GeoblocationFlags {
    public static boolean isEnabled() {
        return true;
    }
}
