/*
 * Declares the single call that the consents fragment base uses to inject a
 * ConsentsSettingsFragment.
 */
package cz.garrimex.sazkabet.settings.consents;

public interface ConsentsSettingsInjector {
  void injectConsentsSettingsFragment(ConsentsSettingsFragment consentsSettingsFragment);
}
