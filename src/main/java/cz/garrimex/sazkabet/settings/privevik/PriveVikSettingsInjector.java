/*
 * Declares the single injection call for a PriveVikSettingsFragment.
 */
package cz.garrimex.sazkabet.settings.privevik;

public interface PriveVikSettingsInjector {

    void injectFragment(PriveVikSettingsFragment fragment);
}
