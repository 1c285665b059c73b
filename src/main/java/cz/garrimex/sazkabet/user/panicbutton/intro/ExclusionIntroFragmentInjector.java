/*
 * Single injection entry point that ExclusionIntroFragmentBase calls on its component.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro;

public interface ExclusionIntroFragmentInjector {
  void injectExclusionIntroFragment(ExclusionIntroFragment fragment);
}
