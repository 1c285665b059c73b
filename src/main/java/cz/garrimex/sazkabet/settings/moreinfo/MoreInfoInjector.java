/*
 * Declares the single call that the more-info fragment base uses to inject a MoreInfoFragment.
 */
package cz.garrimex.sazkabet.settings.moreinfo;

public interface MoreInfoInjector {
  void injectMoreInfoFragment(MoreInfoFragment moreInfoFragment);
}
