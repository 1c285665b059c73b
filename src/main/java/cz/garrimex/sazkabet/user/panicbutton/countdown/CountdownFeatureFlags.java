/*
 * Countdown toggle whose isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown;

public final class CountdownFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
