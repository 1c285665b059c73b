/*
 * Declares the call that BetDetailsHiltBase makes once to inject dependencies into a
 * BetDetailsFragment.
 */
package cz.garrimex.sazkabet.betting.betdetails;

public abstract interface BetDetailsFragmentInjector {
  void inject(BetDetailsFragment fragment);
}
