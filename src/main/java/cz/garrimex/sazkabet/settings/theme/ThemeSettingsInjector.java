/*
 * Declares the call that injects members into a ThemeSettingsFragment.
 */
package cz.garrimex.sazkabet.settings.theme;

public interface ThemeSettingsInjector {

    void injectFragment(ThemeSettingsFragment fragment);
}
