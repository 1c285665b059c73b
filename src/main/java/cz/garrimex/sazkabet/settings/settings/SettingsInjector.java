/*
 * Declares the call that injects members into a SettingsFragment.
 */
package cz.garrimex.sazkabet.settings.settings;

public interface SettingsInjector {

    void injectFragment(SettingsFragment fragment);
}
