/*
 * Reports the feature as enabled; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.main;

public final class MainFlags {
    public static boolean isEnabled() {
        return true;
    }
}
