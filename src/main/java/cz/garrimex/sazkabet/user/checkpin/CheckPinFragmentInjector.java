/*
 * Declares the call BaseCheckPinFragment.injectOnce makes on its component to inject a
 * CheckPinFragment.
 */
package cz.garrimex.sazkabet.user.checkpin;

public interface CheckPinFragmentInjector {
  void injectCheckPinFragment(CheckPinFragment checkPinFragment);
}
