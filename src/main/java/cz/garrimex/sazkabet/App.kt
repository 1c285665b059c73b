/*
 * Runs the app's startup sequence in onCreate and serves as the image-loader factory. The injected
 * fields are read only after super.onCreate() returns. Firebase, the theme, tracking, data
 * binding, Sentry and configuration are then set up in a fixed order. Work that must outlive
 * onCreate (theme updates and tracking migration) is launched in the process-wide lifecycle scope
 * instead of blocking startup.
 */
package cz.garrimex.sazkabet

import analytics.AnalyticsTracker
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config2.ComponentProvider
import app.config2.DataBindingMarker
import coil.ImageLoader
import coil.ImageLoaderFactory
import cz.garrimex.sazkabet.settings.theme.ThemeDataSource
import dagger.hilt.EntryPoints
import app.di.InjectedApplication
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlinx.coroutines.launch
import tracking.CompositeMigration
import dagger.Lazy

class App : InjectedApplication(), ImageLoaderFactory {

    @Inject
    lateinit var trackingMigration: CompositeMigration

    @Inject
    lateinit var themeDataSource: ThemeDataSource

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var bindingComponentProvider: Lazy<ComponentProvider>

    @Inject
    lateinit var trackingExecutor: AnalyticsTracker
    /**
     * The image library calls this when it needs its shared loader, so every image request uses
     * the injected instance.
     */
    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    override fun onCreate() {
        // This call and the post-create call below bracket the whole body so that Sentry's
        // app-start timing covers every init step.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        com.google.firebase.FirebaseApp.initializeApp(applicationContext)
        initTheme()
        initTracking()
        initReserved()
        initDataBinding()
        // Sentry is set up after theme, tracking and binding, so failures in those earlier steps
        // happen before Sentry is configured.
        initSentry()
        initConfig()
        disableWebDebugging()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun initDataBinding() {
        // The Lazy provider is resolved only here, and the binding entry point is looked up on its
        // component.
        val dataBindingComponent = EntryPoints.get(bindingComponentProvider.get().getComponent(), DataBindingMarker::class.java)
        // This must run before any binding is inflated, because bindings inflated without an
        // explicit component fall back to this default.
        DataBindingUtil.setDefaultComponent(dataBindingComponent)
    }

    private fun initConfig() {
        tj.a_2.h(tj.c_2.b_2().b(tj.c_2.d_2(sj.b_2.j, sj.b_2.a, sj.b_2.h, sj.b_2.e, sj.b_2.i, sj.b_2.f, sj.b_2.g, sj.b_2.d, sj.b_2.c, sj.b_2.b)).a())
    }

    private fun initSentry() {
        SentryAndroid.init(this) { options: SentryAndroidOptions ->
            configureSentry(options)
        }
    }

    // Applies every emitted theme mode for the whole lifetime of the process.
    private fun initTheme() {
        // The collection runs for the life of the process and reapplies the night mode on every
        // emitted change.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            themeDataSource.currentTheme.collect(ThemeModeApplier)
        }
    }

    private fun initReserved() {
    }

    private fun initTracking() {
        trackingExecutor.initialize(this)
        // The migration runs asynchronously after the tracker is initialized, so onCreate does not
        // wait for it.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            trackingMigration.run()
        }
    }

    private fun disableWebDebugging() {
        // When no WebView provider is available, the method returns early and skips the static
        // WebView call.
        if (androidx.webkit.WebViewCompat.getCurrentWebViewPackage(applicationContext) == null) {
            return
        }
        WebView.setWebContentsDebuggingEnabled(false)
    }

    companion object {
        private fun configureSentry(options: SentryAndroidOptions) {
            options.environment = "productionProxyDisabledWeb"
            // Returning the event passes it on to be sent, and returning null would drop it.
            options.setBeforeSend(object : SentryOptions.BeforeSendCallback {
                override fun execute(event: SentryEvent, hint: Hint): SentryEvent {
                    return passThroughEvent(event, hint)
                }
            })
        }

        // Every event is sent unchanged.
        private fun passThroughEvent(event: SentryEvent, hint: Hint): SentryEvent {
            return event
        }
    }
}
