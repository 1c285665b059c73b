/*
 * Contract the component must meet for the no-internet base to pass it the fragment.
 */
package cz.garrimex.sazkabet.nointernet;

public interface NoInternetFragmentInjector {
  void injectFragment(NoInternetFragment noInternetFragment);
}
