/*
 * Abstract type through which one object serves as the main and splash activity injectors, the
 * activity, view-model factory and component-manager entry points, and GeneratedComponent; it has
 * no members.
 */
package app.di;

import components.ActivityEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.HiltViewModelFactories;
import managers.ComponentManager;
import splash.SplashActivityInjector;

public abstract class MainScreenComponent implements
        cz.garrimex.sazkabet.main.MainActivityInjector,
        SplashActivityInjector,
        ActivityEntryPoint,
        HiltViewModelFactories.EntryPoint,
        ComponentManager.ComponentEntryPoint,
        GeneratedComponent {

}
