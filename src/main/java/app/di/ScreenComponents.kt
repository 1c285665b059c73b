/*
 * Builds Hilt's activity, fragment, ViewModel and service components by hand, each through its
 * nested Builder, all passing along one AppGraph. Activity and fragment components hand Hilt a
 * factory factory made from ViewModels.keys and a ViewModelComponentImpl.Builder. Hilt's factory
 * gives that builder a SavedStateHandle, and the resulting component turns every registered
 * creator into a Provider. Fragment components forward most inject calls to per-area injection
 * objects through Kotlin interface delegation. ViewModels.creators is the single registry: keys is
 * derived from it, so adding a creator is what makes a ViewModel available.
 */
package app.di

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.splash.SplashActivity
import cz.garrimex.sazkabet.splash.SplashFragment
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ServiceComponent as HiltServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * One per activity: injects the activities (MainActivityInjection.kt holds the main activity's
 * injection) and builds their fragment components and ViewModel factories.
 */
class ActivityComponentImpl private constructor(internal val app: AppGraph, private val activity: Activity) :
    MainScreenComponent(), ActivityComponent {

    /**
     * Each builder carries only the app graph; the per-instance object arrives through its setter.
     */
    class Builder(private val app: AppGraph) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        /**
         * checkNotNull throws IllegalStateException when activity() was never called, so build
         * cannot produce a component without an activity.
         */
        override fun build(): ActivityComponent = ActivityComponentImpl(app, checkNotNull(activity))
    }

    /**
     * Left empty: the splash activity gets no fields from this component.
     */
    override fun injectSplashActivity(splashActivity: SplashActivity) {
    }

    /**
     * Forwards to the injectMainActivity extension. app is internal rather than private so that
     * extensions like this can reach the graph, as injectPushService does for the service
     * component.
     */
    override fun injectActivity(mainActivity: cz.garrimex.sazkabet.main.MainActivity) = injectMainActivity(mainActivity)

    /**
     * Pairs the key set of every registered ViewModel with a builder for the per-ViewModel
     * component. A new factory factory and builder are made on each call.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModels.keys, ViewModelComponentImpl.Builder(app))

    /**
     * A new builder per call. Each fragment component built from it shares this activity's app
     * graph but not the activity.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponentImpl.Builder(app)
}

/**
 * One per fragment: injects the fragment and hands out its ViewModel factory. It gathers
 * VelderioComponent's interfaces once all their screens compile; until then it injects the
 * fragments of the start.
 */
class FragmentComponentImpl private constructor(internal val app: AppGraph, private val fragment: Fragment) :
    splash.SplashScreenEntryPoint, lifecycle.HiltViewModelFactories.ViewModelBuilder,
    dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    EventDetailInjectors by EventDetailInjection(app),
    EventDetailShellInjectors by EventDetailShellInjection(app),
    SystemInjectors by SystemInjection(app),
    SportsbookInjectors by SportsbookInjection(app),
    UserInjectors by UserInjection(app),
    BettingInjectors by BettingInjection(app) {

    class Builder(private val app: AppGraph) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        /**
         * Throws IllegalStateException when fragment() was not called first.
         */
        override fun build(): dagger.hilt.android.components.FragmentComponent = FragmentComponentImpl(app, checkNotNull(fragment))
    }

    /**
     * The splash fragment is injected here directly rather than through one of the delegated
     * injection objects.
     */
    override fun injectSplashFragment(splashFragment: SplashFragment) {
        splashFragment.dorsalinRemoteMessageParser = app.pushPayloadMapper
        splashFragment.autoTracker = app.autoTracker
    }

    /**
     * Same as the activity component's version, so ViewModels created from a fragment come from
     * the same creators and keys.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModels.keys, ViewModelComponentImpl.Builder(app))
}

/**
 * One per ViewModel: creates the ViewModel with its real constructor, given its SavedStateHandle.
 */
class ViewModelComponentImpl private constructor(
    private val app: AppGraph,
    private val savedStateHandle: SavedStateHandle,
) : FragmentComponent(), ViewModelComponent {

    /**
     * savedStateHandle() must be called before build. The handle becomes the second argument of
     * every creator.
     */
    class Builder(private val app: AppGraph) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        /**
         * The lifecycle is not kept; the builder is returned unchanged.
         */
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): ViewModelComponent = ViewModelComponentImpl(app, checkNotNull(savedStateHandle))
    }

    /**
     * mapValues builds a new map on each call. Each Provider runs its creator on every get, so two
     * gets on the HomeViewModel entry create two ViewModels, both given this component's handle.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        ViewModels.creators.mapValues { (_, create) -> Provider { create(app, savedStateHandle) } }

    /**
     * Empty: every ViewModel is created through the plain map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}

/**
 * One per service: gathers ServiceComponent's interfaces (PushesInjection.kt holds the push
 * service's injection).
 */
class ServiceComponentImpl private constructor(internal val app: AppGraph) : ServiceComponent(), HiltServiceComponent {

    class Builder(private val app: AppGraph) : ServiceComponentBuilder {
        /**
         * The service instance is not kept; injection reads only the graph.
         */
        override fun service(service: Service): ServiceComponentBuilder = this

        override fun build(): HiltServiceComponent = ServiceComponentImpl(app)
    }

    /**
     * Forwards to the injectPushService extension, which sets the push service's fields from app.
     */
    override fun injectGarrimexFcmService(garrimexFcmService: cz.garrimex.sazkabet.pushes.GarrimexFcmService) = injectPushService(garrimexFcmService)
}

/**
 * The data-binding component that App sets as the default one.
 */
class DataBindingComponentImpl(private val app: AppGraph) : ContentComponent() {
    /**
     * This is the only member the component supplies. It reads the image loader from the app graph
     * on each call.
     */
    override fun getImageLoader(): app.image2.ImageLoader = app.bindingImageLoader
}

/**
 * Every ViewModel the screens ask for, created with its real constructor.
 */
object ViewModels {
    /**
     * Kotlin's map plus keeps the later value when a class is a key in two maps. So for a
     * duplicate class, the map added further right (for example, accountScreenViewModels over
     * eventDetailViewModels) supplies the creator. The splash creators ignore the handle.
     */
    val creators: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel>(
        splash.SplashViewModel::class.java to { app, _ ->
            splash.SplashViewModel(
                app.prefetchStoriesCarouselUseCase,
                app.prefetchSportsUseCase,
                app.prefetchTopEventsUseCase,
                app.prefetchTrendingEventsUseCase,
            )
        },
        splash.SplashFragmentViewModel::class.java to { app, _ ->
            splash.SplashFragmentViewModel(app.checkAppStatusUseCase, app.fetchSelteMexUseCase, app.remoteConfig)
        },
        cz.garrimex.sazkabet.splash.SplashActivityViewModel::class.java to { _, _ ->
            cz.garrimex.sazkabet.splash.SplashActivityViewModel()
        },
    ) + eventDetailViewModels + systemViewModels + systemShellViewModels + sportsbookViewModels + bettingViewModels + mainViewModelCreators + userViewModels + accountScreenViewModels

    /**
     * Derived from creators so the two cannot drift: every class with a creator is listed with
     * true, and no other class is listed.
     */
    val keys: Map<Class<*>, Boolean> = creators.mapValues { true }
}
