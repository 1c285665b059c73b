package app.di

import cz.garrimex.sazkabet.App
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import modules.AppModule

/**
 * The application component: creates the app's long-lived objects once, from the plain `object`
 * modules and the constructors, and builds the per-activity and per-service components.
 */
class AppComponent private constructor(appModule: AppModule) : DialogComponent() {

    class Builder {
        private var appModule: AppModule? = null

        fun appModule(appModule: AppModule): Builder = apply { this.appModule = appModule }

        fun build(): AppComponent = AppComponent(checkNotNull(appModule) { "AppModule must be set" })
    }

    val application: android.app.Application = appModule.provideApplication()
    val context: android.content.Context = appModule.provideContext()

    val compositeMigration: tracking.CompositeMigration by lazy { tracking.TrackingModule.provideTrackingMigration(adFormTrackingMigration = adFormTrackingMigration) }
    val adFormTrackingMigration: tracking.AdFormTrackingMigration by lazy { tracking.AdFormTrackingMigration(context = context, preferences = trackingPreferences) }
    val trackingPreferences: tracking.persistence.TrackingPreferences by lazy { tracking.persistence.TrackingPreferences(context = context, dispatchersProvider = dispatcherSet) }
    val dispatcherSet: app.settings.DispatcherSet by lazy { app.settings.DispatcherProvider.createDispatchers() }
    val themeDataSource: cz.garrimex.sazkabet.settings.theme.ThemeDataSource by lazy { cz.garrimex.sazkabet.settings.theme.ThemeDataSource(context = context, dispatchersProvider = dispatcherSet) }
    val analyticsTracker: analytics.AnalyticsTracker by lazy { compositeTrackingExecutor }
    val compositeTrackingExecutor: analytics.CompositeTrackingExecutor by lazy { analytics.CompositeTrackingExecutor(loggingTrackingExecutor = loggingTracker, atiTrackingExecutor = atiTrackingExecutor, firebaseTrackingExecutor = firebaseTrackingExecutor, dorsalinTrackingExecutor = dorsalinTrackingExecutor, mHubExecutor = mhubTracker, facebookTrackingExecutor = facebookTrackingExecutor, smartlookTrackingExecutor = smartlookTracker, appsFlyerTrackingExecutor = appsFlyerTrackingExecutor, bravoVel = bravoVel, userDbProvider = userDbProvider) }
    val loggingTracker: analytics.LoggingTracker by lazy { analytics.LoggingTracker() }
    val atiTrackingExecutor: app.tracking2.AtiTrackingExecutor by lazy { app.tracking2.AtiTrackingExecutor(tracker = tracker, trackingPreferences = trackingPreferences) }
    val tracker: com.atinternet.tracker.Tracker by lazy { tracking.TrackingModule.provideAtInternetTracker(trackingConfiguration = trackingConfiguration) }
    val trackingConfiguration: app.tracking.config.TrackingConfiguration by lazy { app.config2.ConfigurationModule.provideTrackingSdkConfig(context = context, appSecretsProvider = secretsProvider) }
    val secretsProvider: app.config.SecretsProvider by lazy { app.config2.ConfigurationModule.createSecretsProvider() }
    val firebaseTrackingExecutor: analytics.FirebaseTrackingExecutor by lazy { analytics.FirebaseTrackingExecutor(firebaseAnalytics = firebaseAnalytics) }
    val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics by lazy { tracking.TrackingModule.provideFirebaseAnalytics(context = context) }
    val dorsalinTrackingExecutor: analytics.DorsalinTrackingExecutor by lazy { analytics.DorsalinTrackingExecutor(dorsalin = dorsalin, dorsalinConfiguration = dorsalinConfiguration, firebaseMessaging = firebaseMessaging) }
    val dorsalin: com.dorsalin.sdk.Dorsalin by lazy { tracking.TrackingModule.provideDorsalin() }
    val dorsalinConfiguration: com.dorsalin.sdk.models.DorsalinConfiguration by lazy { tracking.TrackingModule.provideDorsalinConfiguration(configuration = trackingConfiguration) }
    val firebaseMessaging: com.google.firebase.messaging.FirebaseMessaging by lazy { app.config2.FirebaseModule.getFirebaseMessaging() }
    val mhubTracker: analytics.MhubTracker by lazy { analytics.MhubTracker(sdk = mHubSdk) }
    val mHubSdk: app.mhub.MHubSdk by lazy { app.mhub.MHubSdk() }
    val facebookTrackingExecutor: analytics.FacebookTrackingExecutor by lazy { analytics.FacebookTrackingExecutor() }
    val smartlookTracker: analytics.SmartlookTracker by lazy { tracking.TrackingModule.provideSmartlookTracker(configuration = trackingConfiguration) }
    val appsFlyerTrackingExecutor: analytics.AppsFlyerTrackingExecutor by lazy { analytics.AppsFlyerTrackingExecutor(configuration = appsFlyerConfiguration) }
    val appsFlyerConfiguration: app.tracking.config.AppsFlyerConfiguration by lazy { tracking.TrackingModule.provideAppsFlyerConfiguration(configuration = trackingConfiguration) }
    val bravoVel: app.bravovel.BravoVel by lazy { app.config2.GarrimexModule.createBravoVel(context = context, configuration = bravoVelConfiguration, headersProvider = headersProvider) }
    val bravoVelConfiguration: app.bravovel.BravoVelConfiguration by lazy { app.config2.GarrimexModule.provideBravoVelConfig(context = context, secretsProvider = secretsProvider, apiGatewayConfiguration = apiGatewayConfiguration) }
    val apiGatewayConfiguration: app.gateway.ApiGatewayConfiguration by lazy { app.config2.ConfigurationModule.provideAppConfiguration(context = context, secretsProvider = secretsProvider) }
    val headersProvider: app.config2.HeadersProvider by lazy { app.config2.GarrimexModule.provideApiGatewayHeadersProviders(userDao = userRepository, apiGatewayConfiguration = apiGatewayConfiguration) }
    val userRepository: app.user.storage.UserRepository by lazy { di.DatabaseModule.provideUserDao(userDatabase = userDatabase) }
    val userDatabase: cz.garrimex.sazkabet.userdb.db.UserDatabase by lazy { di.DatabaseModule.provideUserDatabase(context = context) }
    val userDbProvider: app.consent.UserDbProvider by lazy { app.consent.UserDbProvider(userDao = userRepository, userInfoDao = userInfoStore, trackingPreferences = trackingPreferences, bravoVel = bravoVel, coroutineScope = coroutineScope) }
    val userInfoStore: app.user.storage.UserInfoStore by lazy { di.DatabaseModule.provideStoryDao(userDatabase = userDatabase) }
    val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy { app.settings.DispatcherProvider.createScope() }
    val imageLoader: coil.ImageLoader by lazy { app.config2.ConfigurationModule.createImageLoader(context = context, okhttpClient = okHttpClient, iconRemoteResourceMapper = iconUrlMapper, sportBannerRemoteResourceMapper = sportBannerUrlMapper) }
    val pushPayloadMapper: app.pushes.PushPayloadMapper by lazy { app.pushes.PushModule.providePushPayloadMapper(moshi = pushModuleMoshi) }
    val pushModuleMoshi: com.squareup.moshi.Moshi by lazy { app.pushes.PushModule.provideMoshi() }
    val autoTracker: app.tracking3.AutoTracker by lazy { app.tracking3.AutoTracker(trackingExecutor = analyticsTracker, dataCollectorFactory = dataCollectorFactory, remoteConfig = remoteConfig) }
    val dataCollectorFactory: app.tracking3.DataCollector.DataCollectorFactory by lazy { app.tracking3.DataCollector.DataCollectorFactory(userDataProvider = consentSource, appDataProvider = trackingProvider) }
    val consentSource: app.consent.ConsentSource by lazy { userDbProvider }
    val trackingProvider: tracking2.TrackingProvider by lazy { trackingConfigProvider }
    val trackingConfigProvider: tracking2.TrackingConfigProvider by lazy { tracking2.TrackingConfigProvider(trackingConfiguration = trackingConfiguration) }
    val remoteConfig: app.remoteconfig.RemoteConfig by lazy { app.remoteconfig.RemoteConfig(firebaseRemoteConfig = firebaseRemoteConfig, moshi = moshi, dispatchersProvider = dispatcherSet) }
    val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy { app.remoteconfig.RemoteConfigModule.createFirebaseRemoteConfig(configuration = remoteConfigConfiguration) }
    val remoteConfigConfiguration: app.ui.list.RemoteConfigConfiguration by lazy { app.remoteconfig.RemoteConfigModule.defaultConfiguration() }
    val moshi: com.squareup.moshi.Moshi by lazy { app.network.NetworkModule.createMoshi() }
    val fetchSelteMexUseCase: app.seltemex.FetchSelteMexUseCase by lazy { app.seltemex.FetchSelteMexUseCase(selteMexRepository = selteMexRepository, dispatchersProvider = dispatcherSet) }
    val selteMexRepository: app.seltemex.SelteMexRepository by lazy { app.seltemex.SelteMexRepository(selteMexService = selteMexService, selteMexDataStore = selteMexDataStore, dispatchersProvider = dispatcherSet) }
    val selteMexService: app.seltemex.SelteMexService by lazy { app.seltemex.ApiServiceProvider.createService(retrofit = retrofit) }
    val retrofit: retrofit2.Retrofit by lazy { retrofit2.Retrofit.Builder().baseUrl(context.getString(StringIds.appConfigBaseUrl)).client(okHttpClient).addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi)).build() }
    val selteMexDataStore: app.seltemex.SelteMexDataStore by lazy { app.seltemex.SelteMexDataStore(context = context, dispatchersProvider = dispatcherSet) }
    val checkAppStatusUseCase: splash.CheckAppStatusUseCase by lazy { splash.CheckAppStatusUseCase(updateDataSource = updateDataSource, geoLocationRepository = geoLocationRepository, dispatchersProvider = dispatcherSet) }
    val updateDataSource: app.update.UpdateDataSource by lazy { app.update.UpdateDataSource(updateService = updateDialogService, updateComposer = updateComposer, downloadApkService = downloadApkService, networkStatusService = connectivityService, fileStorage = fileStorage, dispatchersProvider = dispatcherSet) }
    val updateDialogService: app.update.UpdateDialogService by lazy { update.NetworkModule.provideUpdateDialogService(retrofit = retrofit) }
    val updateComposer: app.update.UpdateComposer by lazy { update.UpdateCheckerFactory.createUpdateChecker(context = context) }
    val downloadApkService: app.update.DownloadApkService by lazy { update.NetworkModule.provideDownloadApkService(baseClient = okHttpClient) }
    val okHttpClient: okhttp3.OkHttpClient by lazy { app.settings.HttpClientFactory.createHttpClient(chuckerInterceptor = app.config2.ConfigurationModule.createCachedHttpClient(context)) }
    val connectivityService: app.update.ConnectivityService by lazy { update.NetworkModule.provideConnectivityService(retrofit = retrofit) }
    val fileStorage: update.FileStorage by lazy { update.FileStorage(context = context) }
    val geoLocationRepository: app.geolocation.GeoLocationRepository by lazy { app.config2.GarrimexModule.provideGeoLocationRepository(endpointProvider = geolocationEndpointProvider) }
    val geolocationEndpointProvider: app.geolocation.GeolocationEndpointProvider by lazy { app.config2.GarrimexModule.provideRemoteEndpointProvider(remoteConfig = remoteConfig, dispatchersProvider = dispatcherSet) }
    val prefetchTopEventsUseCase: app.sports.home.PrefetchTopEventsUseCase by lazy { app.sports.home.PrefetchTopEventsUseCase(store = store, applicationContext = context) }
    val store: org.mobilenativefoundation.store.store5.Store<kotlin.Unit, feed.WithStatus<topevents.TopEventsData>> by lazy { TODO("app.sports.home.PrefetchTopEventsUseCase names a class the tree lacks") }
    val prefetchTrendingEventsUseCase: app.sports.home.PrefetchTrendingEventsUseCase by lazy { app.sports.home.PrefetchTrendingEventsUseCase(store = store2, applicationContext = context) }
    val store2: org.mobilenativefoundation.store.store5.Store<kotlin.Unit, feed.WithStatus<kotlin.List<app.model.event.EventPreview>>> by lazy { TODO("app.sports.home.PrefetchTrendingEventsUseCase names a class the tree lacks") }
    val prefetchSportsUseCase: app.sports2.PrefetchSportsUseCase by lazy { app.sports2.PrefetchSportsUseCase(fetchSportsUseCase = fetchSportsUseCase, prefetchSportIconsUseCase = prefetchSportIconsUseCase) }
    val fetchSportsUseCase: app.sports2.FetchSportsUseCase by lazy { app.sports2.FetchSportsUseCase(sportsStore = store3, sportsOrderDataSource = belbeVexDataSource, sportsConverter = drilldownMapper) }
    val store3: org.mobilenativefoundation.store.store5.Store<app.sport.EventQuery, kotlin.List<app.sports.SportEntity>> by lazy { app.sports.di.SportsModule.provideSportsStore(sportsRemoteDataSource = sportsRemoteDataSource, sportsDao = sportsDao, sportsConverter = drilldownMapper) }
    val sportsRemoteDataSource: app.sports.di.SportsRemoteDataSource by lazy { app.sports.di.SportsRemoteDataSource(sportsDataClient = sportsDataClient) }
    val sportsDataClient: app.network.di.SportsDataClient by lazy { app.network.di.SportsDataClient(restClient = mivoRioRestClient, restToWebSocketConnector = restToWebSocketConnector, dispatchersProvider = dispatcherSet) }
    val mivoRioRestClient: app.network.di.MivoRioRestClient by lazy { app.network.di.MivoRioRestClient(drilldownNodeServices = drilldownApi, middlewareServices = eventsApi, outrightsServices = outrightsApi) }
    val drilldownApi: app.zendatra.DrilldownApi by lazy { app.network.di.NetworkModule.provideMivoRioApi(retrofit = networkModuleRetrofit) }
    val networkModuleRetrofit: retrofit2.Retrofit by lazy { app.network.di.NetworkModule.provideRetrofit(configuration = mivoRioConfiguration, client = okHttpClient, moshi = networkModuleMoshi) }
    val mivoRioConfiguration: app.mivorio.config.MivoRioConfiguration by lazy { app.config2.ConfigurationModule.provideFormLabels(context = context) }
    val networkModuleMoshi: com.squareup.moshi.Moshi by lazy { app.network.di.NetworkModule.provideMoshi() }
    val eventsApi: app.network.EventsApi by lazy { app.network.NetworkModule.createApi(retrofit = networkModuleRetrofit2) }
    val networkModuleRetrofit2: retrofit2.Retrofit by lazy { app.network.NetworkModule.createRetrofit(configuration = mivoRioConfiguration, client = networkModuleOkHttpClient, moshi = networkModuleMoshi2) }
    val networkModuleOkHttpClient: okhttp3.OkHttpClient by lazy { app.network.NetworkModule.createHttpClient(okHttpClient = okHttpClient, context = context, mivoRioInterceptors = list, playerInterceptors = list, authenticator = mivoRioAuthenticator) }
    val list: kotlin.List<okhttp3.Interceptor> by lazy { app.mivorio.network.MivoRioNetworkModule.provideInterceptors(localeInterceptor = localeHeaderInterceptor, authInterceptor = authInterceptor, channelInterceptor = channelHeaderInterceptor) }
    val localeHeaderInterceptor: interceptors.LocaleHeaderInterceptor by lazy { app.mivorio.config.MivoRioServiceFactory.createLocaleClient(configuration = mivoRioConfiguration) }
    val authInterceptor: mivorio.auth.interceptor.AuthInterceptor by lazy { mivorio.auth.interceptor.AuthInterceptor(authManager = mivoRioAuthManager) }
    val mivoRioAuthManager: mivorio.auth.MivoRioAuthManager by lazy { mivorio.auth.MivoRioAuthManager(mivoRioAuthClient = mivoRioAuthClient, mivoRioCookieJar = inMemoryCookieJar, mivoRioCredentialsDao = mivoRioCredentialsDao, userDao = userDao) }
    val mivoRioAuthClient: mivorio.auth.MivoRioAuthClient by lazy { mivorio.auth.MivoRioAuthClient(authServices = mivoRioAuthService) }
    val mivoRioAuthService: mivorio.auth.MivoRioAuthService by lazy { mivorio.auth.MivoRioModule.provideAuthService(retrofit = mivoRioModuleRetrofit) }
    val mivoRioModuleRetrofit: retrofit2.Retrofit by lazy { mivorio.auth.MivoRioModule.provideRetrofit(configuration = mivoRioConfiguration, client = mivoRioModuleOkHttpClient, moshi = mivoRioModuleMoshi) }
    val mivoRioModuleOkHttpClient: okhttp3.OkHttpClient by lazy { mivorio.auth.MivoRioModule.provideOkHttpClient(okHttpClient = okHttpClient, redirectInterceptor = redirectInterceptor, cookieJar = inMemoryCookieJar) }
    val redirectInterceptor: mivorio.auth.interceptor.RedirectInterceptor by lazy { mivorio.auth.MivoRioModule.provideRedirectInterceptor(moshi = mivoRioModuleMoshi) }
    val mivoRioModuleMoshi: com.squareup.moshi.Moshi by lazy { mivorio.auth.MivoRioModule.provideMoshi() }
    val inMemoryCookieJar: mivorio.auth.InMemoryCookieJar by lazy { mivorio.auth.InMemoryCookieJar() }
    val mivoRioCredentialsDao: mivorio.auth.db.MivoRioCredentialsDao by lazy { TODO("mivorio.auth.MivoRioAuthManager names a class the tree lacks") }
    val userDao: app.user.storage.UserDao by lazy { TODO("mivorio.auth.MivoRioAuthManager names a class the tree lacks") }
    val channelHeaderInterceptor: interceptors.ChannelHeaderInterceptor by lazy { app.mivorio.config.MivoRioServiceFactory.createChannelClient(configuration = mivoRioConfiguration) }
    val mivoRioAuthenticator: mivorio.auth.MivoRioAuthenticator by lazy { mivorio.auth.MivoRioAuthenticator(authManager = mivoRioAuthManager) }
    val networkModuleMoshi2: com.squareup.moshi.Moshi by lazy { app.network.NetworkModule.createMoshi() }
    val outrightsApi: app.zendatra.OutrightsApi by lazy { app.network.di.NetworkModule.provideMivoRioService(retrofit = networkModuleRetrofit) }
    val restToWebSocketConnector: mivorio.websocket.RestToWebSocketConnector by lazy { mivorio.websocket.RestToWebSocketConnector(webSocketClient = webSocketClient, webSocketToRestMapper = webSocketToRestMapper, dispatchersProvider = dispatcherSet) }
    val webSocketClient: mivorio.websocket.WebSocketClient by lazy { mivorio.websocket.WebSocketClient(client = flowWebSocketClient, websocketAuthenticator = cashoutWebSockAuthenticator, subscriptionsHandler = subscriptionHandler, dispatchersProvider = dispatcherSet) }
    val flowWebSocketClient: mivorio.websocket.FlowWebSocketClient by lazy { mivorio.websocket.FlowWebSocketClientFactory.create(mivoRioConfiguration = mivoRioConfiguration, dispatchersProvider = dispatcherSet) }
    val cashoutWebSockAuthenticator: brivinia.CashoutWebSockAuthenticator by lazy { brivinia.CashoutWebSockAuthenticator(briviNiaClient = briviNiaClient, mivoRioAuthManager = mivoRioAuthManager, dispatchersProvider = dispatcherSet) }
    val briviNiaClient: brivinia.BriviNiaClient by lazy { brivinia.BriviNiaModule.provideBriviNiaClient(briviNiaServices = briviNiaApi) }
    val briviNiaApi: brivinia.BriviNiaApi by lazy { brivinia.BriviNiaModule.provideBriviNiaApi(retrofit = briviNiaModuleRetrofit) }
    val briviNiaModuleRetrofit: retrofit2.Retrofit by lazy { brivinia.BriviNiaModule.provideRetrofit(configuration = mivoRioConfiguration, client = briviNiaModuleOkHttpClient, moshi = briviNiaModuleMoshi) }
    val briviNiaModuleOkHttpClient: okhttp3.OkHttpClient by lazy { brivinia.BriviNiaModule.provideOkHttpClient(okHttpClient = okHttpClient, authInterceptor = authInterceptor, authenticator = mivoRioAuthenticator) }
    val briviNiaModuleMoshi: com.squareup.moshi.Moshi by lazy { brivinia.BriviNiaModule.provideMoshi() }
    val subscriptionHandler: mivorio.websocket.SubscriptionHandler by lazy { TODO("mivorio.websocket.WebSocketClient names a class the tree lacks") }
    val webSocketToRestMapper: app.update.mapping.WebSocketToRestMapper by lazy { app.update.mapping.WebSocketToRestMapper(factory = mappingFactory, dispatchersProvider = dispatcherSet) }
    val mappingFactory: app.update.mapping.MappingFactory by lazy { app.update.mapping.MappingFactory() }
    val sportsDao: cz.garrimex.sazkabet.velderio.sports.db.SportsDao by lazy { app.sports.di.SportsModule.provideSportsDao(database = sportsDatabase) }
    val sportsDatabase: cz.garrimex.sazkabet.velderio.sports.db.SportsDatabase by lazy { app.sports.di.SportsModule.provideSportsDatabase(context = context) }
    val drilldownMapper: app.sportsdata.mapping.DrilldownMapper by lazy { app.sportsdata.mapping.DrilldownMapper() }
    val belbeVexDataSource: cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataSource by lazy { cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataSource(tmpOrderDao = belbeVexTmpDao, orderDao = belbeVexDao, sportsStore = store3, belbeVexDataStore = belbeVexDataStore, dispatchersProvider = dispatcherSet) }
    val belbeVexTmpDao: cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexTmpDao by lazy { cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDatabaseModule.provideBelbeVexTmpDao(database = belbeVexDatabase) }
    val belbeVexDatabase: cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDatabase by lazy { cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDatabaseModule.provideDatabase(context = context) }
    val belbeVexDao: cz.garrimex.sazkabet.velderio.zalvobex.db.BelbeVexDao by lazy { cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDatabaseModule.provideBelbeVexDao(database = belbeVexDatabase) }
    val belbeVexDataStore: cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataStore by lazy { cz.garrimex.sazkabet.velderio.zalvobex.BelbeVexDataStore(context = context, dispatchersProvider = dispatcherSet) }
    val prefetchSportIconsUseCase: app.sports2.PrefetchSportIconsUseCase by lazy { app.sports2.PrefetchSportIconsUseCase(applicationContext = context) }
    val prefetchStoriesCarouselUseCase: app.stories.PrefetchStoriesCarouselUseCase by lazy { app.stories.PrefetchStoriesCarouselUseCase(fetchStoriesCarouselUseCase = fetchStoriesCarouselUseCase, prefetchStoriesImagesUseCase = prefetchStoriesImagesUseCase) }
    val fetchStoriesCarouselUseCase: app.stories.FetchStoriesCarouselUseCase by lazy { app.stories.FetchStoriesCarouselUseCase(store = store4) }
    val store4: org.mobilenativefoundation.store.store5.Store<kotlin.Unit, kotlin.List<story.Story>> by lazy { TODO("app.stories.FetchStoriesCarouselUseCase names a class the tree lacks") }
    val prefetchStoriesImagesUseCase: app.stories.PrefetchStoriesImagesUseCase by lazy { app.stories.PrefetchStoriesImagesUseCase(applicationContext = context) }
    val installStatusTracker: update.InstallStatusTracker by lazy { update.InstallStatusTracker() }
    val selteMexBinding: app.seltemex.lifecycle.SelteMexBinding by lazy { selteMexBinder }
    val selteMexBinder: app.seltemex.lifecycle.SelteMexBinder by lazy { app.seltemex.lifecycle.SelteMexBinder() }
    val mainActivityTracking: app.main.MainActivityTracking by lazy { app.main.MainActivityTracking(manualTracker = screenTracker, trackingExecutor = analyticsTracker) }
    val screenTracker: app.tracking3.ScreenTracker by lazy { app.tracking3.ScreenTracker(trackingExecutor = analyticsTracker, dataCollectorFactory = dataCollectorFactory, remoteConfig = remoteConfig) }
    val cookiesObserver: consent.CookiesObserver by lazy { consent.CookiesObserver(consentTracker = consentTracker) }
    val consentTracker: app.analytics2.ConsentTracker by lazy { app.analytics2.ConsentTracker(tracker = screenTracker, configuration = bravoVelConfiguration, userRepository = userRepository2, bravoVel = bravoVel) }
    val userRepository2: app.user3.UserRepository by lazy { app.user3.UserRepository(lansaRo = lansaRo, userDao = userRepository, userConverter = userConverter, playerApi = playerDataApi, userInfoConverter = userInfoConverter, userInfoDao = userInfoStore, userPreferencesDataStore = userPreferencesDataStore, dispatchersProvider = dispatcherSet, bravoVel = bravoVel, tokenStoreRepository = tokenStoreRepository) }
    val lansaRo: app.sso.LansaRo by lazy { app.config2.GarrimexModule.provideAuthGateway(context = context, priveVikSDK = priveVikService, geoLocationRepository = geoLocationRepository, headersProvider = headersProvider) }
    val priveVikService: app.auth.PriveVikService by lazy { app.config2.GarrimexModule.providePriveVikSDK(priveVikProvider = priveVikProvider) }
    val priveVikProvider: app.privevik.PriveVikProvider by lazy { app.config2.GarrimexModule.createPriveVikProvider(context = context, secretsProvider = secretsProvider) }
    val userConverter: converter.UserConverter by lazy { TODO("app.user3.UserRepository names a class the tree lacks") }
    val playerDataApi: player.data.PlayerDataApi by lazy { app.config2.GarrimexModule.provideBiGeneralClient(apiGatewayConfiguration = apiGatewayConfiguration, headersProvider = headersProvider) }
    val userInfoConverter: converter.UserInfoConverter by lazy { TODO("app.user3.UserRepository names a class the tree lacks") }
    val userPreferencesDataStore: app.user3.UserPreferencesDataStore by lazy { app.user3.UserPreferencesDataStore(context = context, dispatchersProvider = dispatcherSet) }
    val tokenStoreRepository: network.TokenStoreRepository by lazy { network.TokenStoreRepository(services = tokenApi, messaging = firebaseMessaging) }
    val tokenApi: network.TokenApi by lazy { network.NetworkModule.provideTokenApi(retrofit = networkModuleRetrofit) }
    val compositeResetable: app.reset.CompositeResetable by lazy { app.config2.SyncModule.createSyncRepository(userDatabase = userDatabase, jalveDorDatabase = jalveDorDatabase, evtaVioPagingDatabase = evtaVioPagingDatabase, webSockClient = webSocketClient, dispatchersProvider = dispatcherSet) }
    val jalveDorDatabase: cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase by lazy { app.jalvedor.data.DatabaseModule.Providers.provideJalveDorDatabase(context = context, jalveDorConverter = jalveDorJsonAdapter) }
    val jalveDorJsonAdapter: app.jalvedor.codec.JalveDorJsonAdapter by lazy { app.jalvedor.codec.JalveDorJsonAdapter(moshi = moshi) }
    val evtaVioPagingDatabase: cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase by lazy { app.jalvedor.data.DatabaseModule.Providers.provideEvtaVioPagingDatabase(context = context, telveFenTypeConverter = outcomesJsonAdapter) }
    val outcomesJsonAdapter: betting.evtavio.data.OutcomesJsonAdapter by lazy { betting.evtavio.data.OutcomesJsonAdapter(moshi = moshi) }
    val biometryDialogComposer: app.auth.util.BiometryDialogComposer by lazy { app.auth.util.BiometryDialogComposer(priveVikSDK = priveVikService, priveVik = priveVik) }
    val priveVik: app.privevik.PriveVik by lazy { app.config2.GarrimexModule.providePriveVik(priveVikProvider = priveVikProvider) }
    val authPrompt: mivorio.auth.prompt.AuthPrompt by lazy { noOpAuthPrompt }
    val noOpAuthPrompt: mivorio.auth.prompt.NoOpAuthPrompt by lazy { mivorio.auth.prompt.NoOpAuthPrompt() }
    val garriRioLinkBuilder: app.garririo.GarriRioLinkBuilder by lazy { app.garririo.GarriRioLinkBuilder(context = context, dispatchersProvider = dispatcherSet) }

    val bindingImageLoader: app.image2.ImageLoader by lazy { app.image2.ImageLoader(imageCacheKeyProvider = imageCacheKeyProvider) }
    val imageCacheKeyProvider: app.image2.ImageCacheKeyProvider by lazy { app.image2.ImageCacheModule.createKeyProvider(imageCacheDataSource = imageCacheDataSource) }
    val imageCacheDataSource: app.image2.ImageCacheDataSource by lazy { app.image2.ImageCacheModule.createDataSource(context = context, dispatchersProvider = dispatcherSet) }

    override fun injectApp(app: App) {
        app.trackingMigration = compositeMigration
        app.themeDataSource = themeDataSource
        app.imageLoader = imageLoader
        app.bindingComponentProvider = dagger.Lazy { componentProvider }
        app.trackingExecutor = analyticsTracker
    }

    override fun injectInstallReceiver(installReceiver: cz.garrimex.sazkabet.update.InstallReceiver) {
        installReceiver.installationStatusController = installStatusTracker
    }

    /** The data-binding component: hands the bindings the image loader. */
    val componentProvider: app.config2.ComponentProvider by lazy {
        val component = DataBindingComponentImpl(this)
        object : app.config2.ComponentProvider {
            override fun getComponent(): app.config2.Component = component
        }
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentImpl.Builder(this)

    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentImpl.Builder(this)

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
