/*
 * Injection entry point BaseGeoblocationFragment calls on its component for GeoblocationFragment.
 */
package cz.garrimex.sazkabet.geoblocation.ui;

public interface GeoblocationFragmentInjector {
    void injectFragment(GeoblocationFragment geoblocationFragment);
}
