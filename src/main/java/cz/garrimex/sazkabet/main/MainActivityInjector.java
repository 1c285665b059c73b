/*
 * Injection entry point BaseMainActivity calls on its component for MainActivity.
 */
package cz.garrimex.sazkabet.main;

public interface MainActivityInjector {
    void injectActivity(MainActivity mainActivity);
}
