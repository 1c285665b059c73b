/*
 * One call that injects an App; InjectedApplication invokes it once on its component.
 */
package app.di;

import cz.garrimex.sazkabet.App;

public interface AppInjector {
    void injectApp(App app);
}
