/*
 * Builds the system screens' shared objects and passes them to those screens. SystemGraph holds
 * lazily built objects over an AppGraph. The systemGraph extension stores one SystemGraph per
 * graphs map, so all readers share it and its lazy fields. SystemInjection hands values from
 * AppGraph or SystemGraph to each screen's static setters. systemViewModels maps each ViewModel
 * class to a lambda that builds it from the AppGraph and a SavedStateHandle. Nothing is built
 * until an injector method or a map entry first runs.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.geoblocation.ui.GeoblocationFragment
import cz.garrimex.sazkabet.geoblocation.ui.GeoblocationFragmentInjector
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragment
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragmentInjector
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragmentMembersInjector
import cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceDialogInjector
import cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceFragment
import cz.garrimex.sazkabet.nointernet.NoInternetFragment
import cz.garrimex.sazkabet.nointernet.NoInternetFragmentInjector
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialog
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialogInjection
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialogInjector
import cz.garrimex.sazkabet.update.ui.UpdateDialogEntryPoint
import cz.garrimex.sazkabet.update.ui.UpdateDialogFieldSetter
import cz.garrimex.sazkabet.update.ui.UpdateDialogFragment

/**
 * The objects the system screens use (update, no internet, maintenance, popups, web views),
 * created once for the app from the plain `object` modules and the constructors. Those that need
 * the main graph are in SystemShellInjection.kt.
 */
internal class SystemGraph(private val appGraph: AppGraph) {
    /**
     * Both getters read through appGraph on each access, so SystemGraph stores only the AppGraph
     * reference.
     */
    private val context get() = appGraph.context
    private val dispatchers get() = appGraph.dispatcherSet

    /**
     * Built on the first read, which here happens during UpdateDialogFragment injection. Kotlin's
     * default lazy mode locks while initializing, so concurrent first reads still build one
     * installer.
     */
    internal val apkInstaller: update.ApkInstaller by lazy { update.ApkInstaller(applicationContext = context, dispatchersProvider = dispatchers) }
    /**
     * The version name is looked up from a string resource once, on first use. UserGraph keeps its
     * own helper, built from a BuildConfigWrapper.
     */
    internal val subjectShareHelper: share.SubjectShareHelper by lazy { share.SubjectShareHelper(versionName = context.getString(StringIds.AppVersionName)) }
    /**
     * The tracking strategy comes from its own createUserDataSource call here rather than from
     * UserGraph.trackingStrategy. WebviewViewModel's entry in SystemShellInjection.kt reads this
     * builder.
     */
    internal val webViewLinkBuilder: webresources.WebViewLinkBuilder by lazy { webresources.WebResourceModule.provideWebViewLinkBuilder(trackingStrategy = app.config2.ConfigModule.createUserDataSource(userDao = appGraph.userRepository), dispatchersProvider = dispatchers) }
}

/**
 * The lock makes lookup and insert one step, so concurrent first calls cannot create two
 * SystemGraphs. The class key lets other graphs share the same map.
 */
internal val AppGraph.systemGraph: SystemGraph
    get() = synchronized(graphs) { graphs.getOrPut(SystemGraph::class.java) { SystemGraph(this) } as SystemGraph }

/** The system screens' injector interfaces that the fragment component gathers. */
interface SystemInjectors :
    UpdateDialogEntryPoint,
    NoInternetFragmentInjector,
    GeoblocationFragmentInjector,
    HardMaintenanceFragmentInjector,
    SoftMaintenanceDialogInjector,
    ReviewOnboardingDialogInjector,
    cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerDialogInjector

/** The system screens' field injection. */
internal class SystemInjection(private val app: AppGraph) : SystemInjectors {

    /**
     * The first two values come from AppGraph. Reading app.systemGraph for the third creates
     * SystemGraph and its installer if nothing has yet.
     */
    override fun injectUpdateDialogFragment(updateDialogFragment: UpdateDialogFragment) {
        UpdateDialogFieldSetter.setUpdateConfig(updateDialogFragment, app.pushPayloadMapper)
        UpdateDialogFieldSetter.setUpdateListener(updateDialogFragment, app.screenTracker)
        UpdateDialogFieldSetter.setBuildInfo(updateDialogFragment, app.systemGraph.apkInstaller)
    }

    override fun injectFragment(hardMaintenanceFragment: HardMaintenanceFragment) {
        HardMaintenanceFragmentMembersInjector.injectFactory(hardMaintenanceFragment, app.screenTracker)
    }

    override fun injectReviewOnboardingDialog(reviewOnboardingDialog: ReviewOnboardingDialog) {
        ReviewOnboardingDialogInjection.injectViewModelFactory(reviewOnboardingDialog, app.systemGraph.subjectShareHelper)
    }

    /**
     * Like the hard maintenance screen, the popup banner gets only the screenTracker read from
     * AppGraph.
     */
    override fun injectDialog(popupBannerDialog: cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerDialog) {
        cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerDialogMembersInjector.injectViewModelFactory(popupBannerDialog, app.screenTracker)
    }

    /**
     * These three screens get no fields here. The ViewModel maps hold entries for
     * NoInternetViewModel, GeoblocationViewModel and SoftMaintenanceViewModel, which take their
     * inputs when they are created.
     */
    override fun injectFragment(noInternetFragment: NoInternetFragment) {
    }

    override fun injectFragment(geoblocationFragment: GeoblocationFragment) {
    }

    override fun injectDialog(softMaintenanceDialog: SoftMaintenanceFragment) {
    }
}

/** The system screens' ViewModels, for ViewModels.creators. */
internal val systemViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.update.ui.UpdateDialogViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.update.ui.UpdateDialogViewModel(savedStateHandle = handle, updateDataSource = app.updateDataSource, installationStatusController = app.installStatusTracker)
    },
    cz.garrimex.sazkabet.nointernet.NoInternetViewModel::class.java to { app, _ ->
        cz.garrimex.sazkabet.nointernet.NoInternetViewModel(checkAppStatusUseCase = app.checkAppStatusUseCase)
    },
    webview.WebViewModel::class.java to { _, handle -> webview.WebViewModel(savedStateHandle = handle) },
    cz.garrimex.sazkabet.geoblocation.ui.GeoblocationViewModel::class.java to { _, _ ->
        cz.garrimex.sazkabet.geoblocation.ui.GeoblocationViewModel()
    },
    cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceViewModel::class.java to { _, handle ->
        cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceViewModel(savedStateHandle = handle)
    },
)
