package app.di

import cz.garrimex.sazkabet.main.MainActivity

/**
 * The objects only the main activity's screen uses, created once for the app, from the plain
 * `object` modules and the constructors.
 */
internal class MainGraph(private val app: AppGraph) {
    internal val selteMexBinding: app.seltemex.lifecycle.SelteMexBinding by lazy { selteMexBinder }
    internal val selteMexBinder: app.seltemex.lifecycle.SelteMexBinder by lazy { app.seltemex.lifecycle.SelteMexBinder() }
    internal val mainActivityTracking: app.main.MainActivityTracking by lazy { app.main.MainActivityTracking(manualTracker = screenTracker, trackingExecutor = app.analyticsTracker) }
    internal val screenTracker: app.tracking3.ScreenTracker by lazy { app.tracking3.ScreenTracker(trackingExecutor = app.analyticsTracker, dataCollectorFactory = app.dataCollectorFactory, remoteConfig = app.remoteConfig) }
    internal val cookiesObserver: consent.CookiesObserver by lazy { consent.CookiesObserver(consentTracker = consentTracker) }
    internal val consentTracker: app.analytics2.ConsentTracker by lazy { app.analytics2.ConsentTracker(tracker = screenTracker, configuration = app.bravoVelConfiguration, userRepository = userRepository2, bravoVel = app.bravoVel) }
    internal val userRepository2: app.user3.UserRepository by lazy { app.user3.UserRepository(lansaRo = lansaRo, userDao = app.userRepository, userConverter = userConverter, playerApi = playerDataApi, userInfoConverter = userInfoConverter, userInfoDao = app.userInfoStore, userPreferencesDataStore = userPreferencesDataStore, dispatchersProvider = app.dispatcherSet, bravoVel = app.bravoVel, tokenStoreRepository = tokenStoreRepository) }
    internal val lansaRo: app.sso.LansaRo by lazy { app.config2.GarrimexModule.provideAuthGateway(context = app.context, priveVikSDK = priveVikService, geoLocationRepository = app.geoLocationRepository, headersProvider = app.headersProvider) }
    internal val priveVikService: app.auth.PriveVikService by lazy { app.config2.GarrimexModule.providePriveVikSDK(priveVikProvider = priveVikProvider) }
    internal val priveVikProvider: app.privevik.PriveVikProvider by lazy { app.config2.GarrimexModule.createPriveVikProvider(context = app.context, secretsProvider = app.secretsProvider) }
    internal val userConverter: converter.UserConverter by lazy { TODO("app.user3.UserRepository names a class the tree lacks") }
    internal val playerDataApi: player.data.PlayerDataApi by lazy { app.config2.GarrimexModule.provideBiGeneralClient(apiGatewayConfiguration = app.apiGatewayConfiguration, headersProvider = app.headersProvider) }
    internal val userInfoConverter: converter.UserInfoConverter by lazy { TODO("app.user3.UserRepository names a class the tree lacks") }
    internal val userPreferencesDataStore: app.user3.UserPreferencesDataStore by lazy { app.user3.UserPreferencesDataStore(context = app.context, dispatchersProvider = app.dispatcherSet) }
    internal val tokenStoreRepository: network.TokenStoreRepository by lazy { network.TokenStoreRepository(services = tokenApi, messaging = app.firebaseMessaging) }
    internal val tokenApi: network.TokenApi by lazy { network.NetworkModule.provideTokenApi(retrofit = app.networkModuleRetrofit) }
    internal val compositeResetable: app.reset.CompositeResetable by lazy { app.config2.SyncModule.createSyncRepository(userDatabase = app.userDatabase, jalveDorDatabase = jalveDorDatabase, evtaVioPagingDatabase = evtaVioPagingDatabase, webSockClient = app.webSocketClient, dispatchersProvider = app.dispatcherSet) }
    internal val jalveDorDatabase: cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase by lazy { app.jalvedor.data.DatabaseModule.Providers.provideJalveDorDatabase(context = app.context, jalveDorConverter = jalveDorJsonAdapter) }
    internal val jalveDorJsonAdapter: app.jalvedor.codec.JalveDorJsonAdapter by lazy { app.jalvedor.codec.JalveDorJsonAdapter(moshi = app.moshi) }
    internal val evtaVioPagingDatabase: cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase by lazy { app.jalvedor.data.DatabaseModule.Providers.provideEvtaVioPagingDatabase(context = app.context, telveFenTypeConverter = outcomesJsonAdapter) }
    internal val outcomesJsonAdapter: betting.evtavio.data.OutcomesJsonAdapter by lazy { betting.evtavio.data.OutcomesJsonAdapter(moshi = app.moshi) }
    internal val biometryDialogComposer: app.auth.util.BiometryDialogComposer by lazy { app.auth.util.BiometryDialogComposer(priveVikSDK = priveVikService, priveVik = priveVik) }
    internal val priveVik: app.privevik.PriveVik by lazy { app.config2.GarrimexModule.providePriveVik(priveVikProvider = priveVikProvider) }
    internal val authPrompt: mivorio.auth.prompt.AuthPrompt by lazy { noOpAuthPrompt }
    internal val noOpAuthPrompt: mivorio.auth.prompt.NoOpAuthPrompt by lazy { mivorio.auth.prompt.NoOpAuthPrompt() }
    internal val garriRioLinkBuilder: app.garririo.GarriRioLinkBuilder by lazy { app.garririo.GarriRioLinkBuilder(context = app.context, dispatchersProvider = app.dispatcherSet) }
}

internal val AppGraph.mainGraph: MainGraph
    get() = synchronized(graphs) { graphs.getOrPut(MainGraph::class.java) { MainGraph(this) } as MainGraph }

/**
 * The main activity's field injection, for ActivityComponentImpl.injectActivity once the activity
 * component gathers MainScreenComponent.
 */
internal fun ActivityComponentImpl.injectMainActivity(mainActivity: MainActivity) {
    val graph = app.mainGraph
    MainActivityFieldInjector.injectSelteMexBinding(mainActivity, graph.selteMexBinding)
    MainActivityFieldInjector.injectMainActivityTracking(mainActivity, graph.mainActivityTracking)
    MainActivityFieldInjector.injectCookiesObserver(mainActivity, graph.cookiesObserver)
    MainActivityFieldInjector.injectCompositeResetable(mainActivity, graph.compositeResetable)
    MainActivityFieldInjector.injectBiometryDialogComposer(mainActivity, dagger.Lazy { graph.biometryDialogComposer })
    MainActivityFieldInjector.injectAuthPrompt(mainActivity, graph.authPrompt)
    MainActivityFieldInjector.injectGarriRioLinkBuilder(mainActivity, graph.garriRioLinkBuilder)
}
