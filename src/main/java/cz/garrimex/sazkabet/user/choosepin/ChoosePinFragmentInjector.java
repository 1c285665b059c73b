/*
 * Declares the call BaseChoosePinFragment.injectOnce makes on its component to inject a
 * ChoosePinFragment.
 */
package cz.garrimex.sazkabet.user.choosepin;

public interface ChoosePinFragmentInjector {
  void injectChoosePinFragment(ChoosePinFragment choosePinFragment);
}
