/*
 * Single injection entry point that PermanentExclusionFragmentBase calls on its component.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion;

public interface PermanentExclusionFragmentInjector {
  void injectPermanentExclusionFragment(PermanentExclusionFragment fragment);
}
