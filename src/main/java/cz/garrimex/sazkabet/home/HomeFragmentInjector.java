/*
 * Injection entry point BaseHomeFragment calls on its component for HomeFragment.
 */
package cz.garrimex.sazkabet.home;

public interface HomeFragmentInjector {
    void injectFragment(HomeFragment homeFragment);
}
