/*
 * Declares the call that JalveDorContainerHiltBase makes once to inject a
 * JalveDorContainerFragment.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container;

public abstract interface JalveDorContainerInjector {
  void inject(JalveDorContainerFragment fragment);
}
