/*
 * Reports the feature as enabled; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.home;

public final class HomeFlags {
    public static boolean isEnabled() {
        return true;
    }
}
