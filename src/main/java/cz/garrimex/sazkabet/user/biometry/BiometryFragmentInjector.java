/*
 * Declares the call BaseBiometryFragment.injectOnce makes on its component to inject a
 * BiometryFragment.
 */
package cz.garrimex.sazkabet.user.biometry;

public interface BiometryFragmentInjector {
  void injectBiometryFragment(BiometryFragment biometryFragment);
}
