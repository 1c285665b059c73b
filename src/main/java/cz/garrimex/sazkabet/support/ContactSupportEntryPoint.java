/*
 * Declares the injection call HiltContactSupportFragmentBase makes on its generated component,
 * once per fragment.
 */
package cz.garrimex.sazkabet.support;

public interface ContactSupportEntryPoint {
  void injectContactSupportFragment(ContactSupportFragment contactSupportFragment);
}
