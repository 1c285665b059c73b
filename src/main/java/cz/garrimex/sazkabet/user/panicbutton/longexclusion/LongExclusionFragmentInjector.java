/*
 * Single injection entry point that LongExclusionFragmentBase calls on its component.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion;

public interface LongExclusionFragmentInjector {
  void injectLongExclusionFragment(LongExclusionFragment fragment);
}
