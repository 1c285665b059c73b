/*
 * Declares the callback through which the base fragment injects a PasswordResetFragment.
 */
package cz.garrimex.sazkabet.user.passreset;

public interface PasswordResetInjector {
   void injectFragment(PasswordResetFragment fragment);
}
