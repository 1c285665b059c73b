/*
 * Declares the call that BetDetailsContainerHiltBase makes once to inject a
 * BetDetailsContainerFragment.
 */
package cz.garrimex.sazkabet.betting.betdetails.container;

public abstract interface BetDetailsContainerInjector {
  void inject(BetDetailsContainerFragment fragment);
}
