/*
 * Reports the redirection feature as enabled; isEnabled always returns true.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection;

public final class PanicButtonRedirectionGate {

    public static boolean isEnabled() {
        return true;
    }
}
