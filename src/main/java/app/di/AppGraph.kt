/*
 * Every member except application and context is a Kotlin lazy property: an object is built on its
 * first read and reused afterwards. Its dependencies are built by reading other properties inside
 * its initializer, so construction order follows reads, not declaration order. The default lazy
 * mode is synchronized, so concurrent first reads build one instance, and an initializer that
 * throws leaves the property unset for the next read to retry. A new dependency that closes a
 * cycle would make an initializer re-enter itself on the same thread and recurse until the stack
 * overflows.
 */
package app.di

import cz.garrimex.sazkabet.App
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import modules.AppModule

/**
 * The app's object graph: creates its long-lived objects once, from the plain `object` modules and
 * the constructors, and injects the application, the install receiver and the activity and service
 * components. AppComponent (Java, for Hilt's entry points) hands on to it.
 */
class AppGraph(appModule: AppModule) {

    /**
     * Both are read once while the constructor runs. appModule is not kept, so later objects reach
     * what it provides only through these two values.
     */
    val application: android.app.Application = appModule.provideApplication()
    val context: android.content.Context = appModule.provideContext()

    /**
     * Traced on first read: this builds adFormTrackingMigration, which needs trackingPreferences,
     * which needs dispatcherSet. Four objects therefore come into being here, even though three of
     * them are declared below.
     */
    internal val compositeMigration: tracking.CompositeMigration by lazy { tracking.TrackingModule.provideTrackingMigration(adFormTrackingMigration = adFormTrackingMigration) }
    internal val adFormTrackingMigration: tracking.AdFormTrackingMigration by lazy { tracking.AdFormTrackingMigration(context = context, preferences = trackingPreferences) }
    internal val trackingPreferences: tracking.persistence.TrackingPreferences by lazy { tracking.persistence.TrackingPreferences(context = context, dispatchersProvider = dispatcherSet) }
    /**
     * One instance, passed to each object below that takes a dispatchersProvider, so all of them
     * share it.
     */
    internal val dispatcherSet: app.settings.DispatcherSet by lazy { app.settings.DispatcherProvider.createDispatchers() }
    internal val themeDataSource: cz.garrimex.sazkabet.settings.theme.ThemeDataSource by lazy { cz.garrimex.sazkabet.settings.theme.ThemeDataSource(context = context, dispatchersProvider = dispatcherSet) }
    /**
     * An alias that returns the very instance held by compositeTrackingExecutor, so reading either
     * property builds and yields one object.
     */
    internal val analyticsTracker: analytics.AnalyticsTracker by lazy { compositeTrackingExecutor }
    /**
     * Reading it builds each executor it lists. Through bravoVel and userDbProvider it also builds
     * headersProvider, userRepository, userDatabase and userInfoStore, so the first read of
     * analyticsTracker creates the user database object too.
     */
    internal val compositeTrackingExecutor: analytics.CompositeTrackingExecutor by lazy { analytics.CompositeTrackingExecutor(loggingTrackingExecutor = loggingTracker, atiTrackingExecutor = atiTrackingExecutor, firebaseTrackingExecutor = firebaseTrackingExecutor, dorsalinTrackingExecutor = dorsalinTrackingExecutor, mHubExecutor = mhubTracker, facebookTrackingExecutor = facebookTrackingExecutor, smartlookTrackingExecutor = smartlookTracker, appsFlyerTrackingExecutor = appsFlyerTrackingExecutor, bravoVel = bravoVel, userDbProvider = userDbProvider) }
    internal val loggingTracker: analytics.LoggingTracker by lazy { analytics.LoggingTracker() }
    internal val atiTrackingExecutor: app.tracking2.AtiTrackingExecutor by lazy { app.tracking2.AtiTrackingExecutor(tracker = tracker, trackingPreferences = trackingPreferences) }
    internal val tracker: com.atinternet.tracker.Tracker by lazy { tracking.TrackingModule.provideAtInternetTracker(trackingConfiguration = trackingConfiguration) }
    /**
     * Built from secretsProvider and read by five initializers below: the tracker and four
     * tracking configurations or providers. All tracking setup therefore reads one configuration
     * object.
     */
    internal val trackingConfiguration: app.tracking.config.TrackingConfiguration by lazy { app.config2.ConfigurationModule.provideTrackingSdkConfig(context = context, appSecretsProvider = secretsProvider) }
    /**
     * Read by trackingConfiguration, bravoVelConfiguration and apiGatewayConfiguration, so these
     * three share one provider.
     */
    internal val secretsProvider: app.config.SecretsProvider by lazy { app.config2.ConfigurationModule.createSecretsProvider() }
    internal val firebaseTrackingExecutor: analytics.FirebaseTrackingExecutor by lazy { analytics.FirebaseTrackingExecutor(firebaseAnalytics = firebaseAnalytics) }
    internal val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics by lazy { tracking.TrackingModule.provideFirebaseAnalytics(context = context) }
    internal val dorsalinTrackingExecutor: analytics.DorsalinTrackingExecutor by lazy { analytics.DorsalinTrackingExecutor(dorsalin = dorsalin, dorsalinConfiguration = dorsalinConfiguration, firebaseMessaging = firebaseMessaging) }
    internal val dorsalin: com.dorsalin.sdk.Dorsalin by lazy { tracking.TrackingModule.provideDorsalin() }
    internal val dorsalinConfiguration: com.dorsalin.sdk.models.DorsalinConfiguration by lazy { tracking.TrackingModule.provideDorsalinConfiguration(configuration = trackingConfiguration) }
    internal val firebaseMessaging: com.google.firebase.messaging.FirebaseMessaging by lazy { app.config2.FirebaseModule.getFirebaseMessaging() }
    internal val mhubTracker: analytics.MhubTracker by lazy { analytics.MhubTracker(sdk = mHubSdk) }
    /**
     * The URL comes from the string StringIds.mhubUrl. It is looked up only once, on first read,
     * and later reads reuse the SDK built with it.
     */
    internal val mHubSdk: app.mhub.MHubSdk by lazy { app.mhub.MHubSdk(url = context.getString(StringIds.mhubUrl)) }
    internal val facebookTrackingExecutor: analytics.FacebookTrackingExecutor by lazy { analytics.FacebookTrackingExecutor() }
    internal val smartlookTracker: analytics.SmartlookTracker by lazy { tracking.TrackingModule.provideSmartlookTracker(configuration = trackingConfiguration) }
    internal val appsFlyerTrackingExecutor: analytics.AppsFlyerTrackingExecutor by lazy { analytics.AppsFlyerTrackingExecutor(configuration = appsFlyerConfiguration) }
    internal val appsFlyerConfiguration: app.tracking.config.AppsFlyerConfiguration by lazy { tracking.TrackingModule.provideAppsFlyerConfiguration(configuration = trackingConfiguration) }
    internal val bravoVel: app.bravovel.BravoVel by lazy { app.config2.GarrimexModule.createBravoVel(context = context, configuration = bravoVelConfiguration, headersProvider = headersProvider) }
    internal val bravoVelConfiguration: app.bravovel.BravoVelConfiguration by lazy { app.config2.GarrimexModule.provideBravoVelConfig(context = context, secretsProvider = secretsProvider, apiGatewayConfiguration = apiGatewayConfiguration) }
    /**
     * Read by bravoVelConfiguration, headersProvider and both URL mappers, so these four share one
     * gateway configuration.
     */
    internal val apiGatewayConfiguration: app.gateway.ApiGatewayConfiguration by lazy { app.config2.ConfigurationModule.provideAppConfiguration(context = context, secretsProvider = secretsProvider) }
    /**
     * userRepository is passed as the userDao argument, so header building works on the same
     * repository the rest of the graph uses.
     */
    internal val headersProvider: app.config2.HeadersProvider by lazy { app.config2.GarrimexModule.provideApiGatewayHeadersProviders(userDao = userRepository, apiGatewayConfiguration = apiGatewayConfiguration) }
    internal val userRepository: app.user.storage.UserRepository by lazy { di.DatabaseModule.provideUserDao(userDatabase = userDatabase) }
    /**
     * userRepository and userInfoStore both come from this one database object.
     */
    internal val userDatabase: cz.garrimex.sazkabet.userdb.db.UserDatabase by lazy { di.DatabaseModule.provideUserDatabase(context = context) }
    /**
     * Public rather than internal so that AppComponent's Java code can call getPlayerIdProvider;
     * an internal property's getter would reach Java under a mangled name.
     */
    val playerIdProvider: app.panic.PlayerIdProvider by lazy { app.config2.ConfigurationModule.providePlayerIdProvider(userDao = userRepository) }
    internal val userDbProvider: app.consent.UserDbProvider by lazy { app.consent.UserDbProvider(userDao = userRepository, userInfoDao = userInfoStore, trackingPreferences = trackingPreferences, bravoVel = bravoVel, coroutineScope = coroutineScope) }
    internal val userInfoStore: app.user.storage.UserInfoStore by lazy { di.DatabaseModule.provideStoryDao(userDatabase = userDatabase) }
    internal val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy { app.settings.DispatcherProvider.createScope() }
    /**
     * Separate from bindingImageLoader below. This one is built on the shared okHttpClient and the
     * two URL mappers and goes to the app in injectApp; bindingImageLoader takes only a cache key
     * provider.
     */
    internal val imageLoader: coil.ImageLoader by lazy { app.config2.ConfigurationModule.createImageLoader(context = context, okhttpClient = okHttpClient, iconRemoteResourceMapper = iconUrlMapper, sportBannerRemoteResourceMapper = sportBannerUrlMapper) }
    internal val bindingImageLoader: app.image2.ImageLoader by lazy { app.image2.ImageLoader(imageCacheKeyProvider = imageCacheKeyProvider) }
    internal val pushPayloadMapper: app.pushes.PushPayloadMapper by lazy { app.pushes.PushModule.providePushPayloadMapper(moshi = pushModuleMoshi) }
    /**
     * A Moshi kept apart from the moshi property. Each module's Moshi here is its own lazy, so
     * changing how one is built leaves the others untouched.
     */
    internal val pushModuleMoshi: com.squareup.moshi.Moshi by lazy { app.pushes.PushModule.provideMoshi() }
    /**
     * screenTracker and autoTracker are built from the same three dependencies. They share one
     * dataCollectorFactory and one remoteConfig, and both report through analyticsTracker.
     */
    internal val screenTracker: app.tracking3.ScreenTracker by lazy { app.tracking3.ScreenTracker(trackingExecutor = analyticsTracker, dataCollectorFactory = dataCollectorFactory, remoteConfig = remoteConfig) }
    internal val autoTracker: app.tracking3.AutoTracker by lazy { app.tracking3.AutoTracker(trackingExecutor = analyticsTracker, dataCollectorFactory = dataCollectorFactory, remoteConfig = remoteConfig) }
    /**
     * consentSource is an alias for userDbProvider, so the collector's user data comes from the
     * same object that compositeTrackingExecutor holds.
     */
    internal val dataCollectorFactory: app.tracking3.DataCollector.DataCollectorFactory by lazy { app.tracking3.DataCollector.DataCollectorFactory(userDataProvider = consentSource, appDataProvider = trackingProvider) }
    internal val consentSource: app.consent.ConsentSource by lazy { userDbProvider }
    internal val trackingProvider: tracking2.TrackingProvider by lazy { trackingConfigProvider }
    internal val trackingConfigProvider: tracking2.TrackingConfigProvider by lazy { tracking2.TrackingConfigProvider(trackingConfiguration = trackingConfiguration) }
    /**
     * Shared by both trackers and by geolocationEndpointProvider, so all three read from one
     * instance.
     */
    internal val remoteConfig: app.remoteconfig.RemoteConfig by lazy { app.remoteconfig.RemoteConfig(firebaseRemoteConfig = firebaseRemoteConfig, moshi = moshi, dispatchersProvider = dispatcherSet) }
    internal val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy { app.remoteconfig.RemoteConfigModule.createFirebaseRemoteConfig(configuration = remoteConfigConfiguration) }
    internal val remoteConfigConfiguration: app.ui.list.RemoteConfigConfiguration by lazy { app.remoteconfig.RemoteConfigModule.defaultConfiguration() }
    /**
     * The shared Moshi, read by remoteConfig, retrofit, cumulativeUpdateFactory, the market-rules
     * services and storiesApi. networkModuleMoshi2 below is a separate lazy with its own call to
     * createMoshi.
     */
    internal val moshi: com.squareup.moshi.Moshi by lazy { app.network.NetworkModule.createMoshi() }
    internal val fetchSelteMexUseCase: app.seltemex.FetchSelteMexUseCase by lazy { app.seltemex.FetchSelteMexUseCase(selteMexRepository = selteMexRepository, dispatchersProvider = dispatcherSet) }
    internal val selteMexRepository: app.seltemex.SelteMexRepository by lazy { app.seltemex.SelteMexRepository(selteMexService = selteMexService, selteMexDataStore = selteMexDataStore, dispatchersProvider = dispatcherSet) }
    internal val selteMexService: app.seltemex.SelteMexService by lazy { app.seltemex.ApiServiceProvider.createService(retrofit = retrofit) }
    /**
     * Built inline from the base URL in the string StringIds.appConfigBaseUrl, the shared
     * okHttpClient and a Moshi converter. Retrofit's builder throws IllegalArgumentException for a
     * base URL whose path does not end in a slash. selteMexService, updateDialogService,
     * connectivityService, countryCodesApi and sportUseCountryApi are created from it, and the
     * market-rules Retrofit is derived from it.
     */
    internal val retrofit: retrofit2.Retrofit by lazy { retrofit2.Retrofit.Builder().baseUrl(context.getString(StringIds.appConfigBaseUrl)).client(okHttpClient).addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi)).build() }
    internal val selteMexDataStore: app.seltemex.SelteMexDataStore by lazy { app.seltemex.SelteMexDataStore(context = context, dispatchersProvider = dispatcherSet) }
    /**
     * Reading it builds the update chain, including retrofit, okHttpClient, moshi and fileStorage.
     * Through geoLocationRepository it also builds remoteConfig, with its Firebase remote config.
     */
    internal val checkAppStatusUseCase: splash.CheckAppStatusUseCase by lazy { splash.CheckAppStatusUseCase(updateDataSource = updateDataSource, geoLocationRepository = geoLocationRepository, dispatchersProvider = dispatcherSet) }
    /**
     * Reading it builds the update, download and connectivity services and looks up the
     * connectivity-check URL string once, at that moment.
     */
    internal val updateDataSource: app.update.UpdateDataSource by lazy { app.update.UpdateDataSource(updateService = updateDialogService, updateComposer = updateComposer, downloadApkService = downloadApkService, networkStatusService = connectivityService, connectivityCheckUrl = context.getString(StringIds.connectivityCheckUrl), fileStorage = fileStorage, dispatchersProvider = dispatcherSet) }
    internal val updateDialogService: app.update.UpdateDialogService by lazy { update.NetworkModule.provideUpdateDialogService(retrofit = retrofit) }
    internal val updateComposer: app.update.UpdateComposer by lazy { update.UpdateCheckerFactory.createUpdateChecker(context = context) }
    internal val downloadApkService: app.update.DownloadApkService by lazy { update.NetworkModule.provideDownloadApkService(baseClient = okHttpClient) }
    /**
     * The base client. downloadApkService, imageLoader, networkModuleOkHttpClient,
     * mivoRioModuleOkHttpClient, cashoutStreamModuleOkHttpClient and the Retrofit instances built
     * inline here all take it, so a change to it reaches every network path in this graph.
     */
    internal val okHttpClient: okhttp3.OkHttpClient by lazy { app.settings.HttpClientFactory.createHttpClient(chuckerInterceptor = app.config2.ConfigurationModule.createCachedHttpClient(context)) }
    internal val connectivityService: app.update.ConnectivityService by lazy { update.NetworkModule.provideConnectivityService(retrofit = retrofit) }
    internal val fileStorage: update.FileStorage by lazy { update.FileStorage(context = context) }
    internal val geoLocationRepository: app.geolocation.GeoLocationRepository by lazy { app.config2.GarrimexModule.provideGeoLocationRepository(endpointProvider = geolocationEndpointProvider) }
    internal val geolocationEndpointProvider: app.geolocation.GeolocationEndpointProvider by lazy { app.config2.GarrimexModule.provideRemoteEndpointProvider(remoteConfig = remoteConfig, dispatchersProvider = dispatcherSet) }
    internal val prefetchTopEventsUseCase: app.sports.home.PrefetchTopEventsUseCase by lazy { app.sports.home.PrefetchTopEventsUseCase(store = store, applicationContext = context) }
    /**
     * Keyed by Unit, so the store holds a single entry; it draws on topMatchesRepository and
     * eventRepository.
     */
    internal val store: org.mobilenativefoundation.store.store5.Store<kotlin.Unit, app.feed.DataWithWebSocketStatus<topevents.TopEventsData>> by lazy { cz.garrimex.sazkabet.home.HomeModule.provideTopEventsStore(fetchTopMatchesIdsUseCase = topMatchesRepository, eventListsDataSource = eventRepository) }
    internal val prefetchTrendingEventsUseCase: app.sports.home.PrefetchTrendingEventsUseCase by lazy { app.sports.home.PrefetchTrendingEventsUseCase(store = store2, applicationContext = context) }
    internal val store2: org.mobilenativefoundation.store.store5.Store<kotlin.Unit, app.feed.DataWithWebSocketStatus<kotlin.collections.List<app.model.event.EventPreview>>> by lazy { cz.garrimex.sazkabet.home.HomeModule.provideEventListsStore(eventListsDataSource = eventRepository) }
    /**
     * Reading it builds store3, sportOrderDataSource and their databases through
     * fetchSportsUseCase.
     */
    internal val prefetchSportsUseCase: app.sports2.PrefetchSportsUseCase by lazy { app.sports2.PrefetchSportsUseCase(fetchSportsUseCase = fetchSportsUseCase, prefetchSportIconsUseCase = prefetchSportIconsUseCase) }
    internal val fetchSportsUseCase: app.sports2.FetchSportsUseCase by lazy { app.sports2.FetchSportsUseCase(sportsStore = store3, sportsOrderDataSource = sportOrderDataSource, sportsConverter = drilldownMapper) }
    /**
     * Keyed by EventQuery. fetchSportsUseCase and sportOrderDataSource both read it, so both see
     * the same cached sports.
     */
    internal val store3: org.mobilenativefoundation.store.store5.Store<app.sport.EventQuery, kotlin.collections.List<app.sports.SportEntity>> by lazy { app.sports.di.SportsModule.provideSportsStore(sportsRemoteDataSource = sportsRemoteDataSource, sportsDao = sportsDao, sportsConverter = drilldownMapper) }
    internal val sportsRemoteDataSource: app.sports.di.SportsRemoteDataSource by lazy { app.sports.di.SportsRemoteDataSource(sportsDataClient = sportsDataClient) }
    internal val sportsDataClient: app.network.di.SportsDataClient by lazy { app.network.di.SportsDataClient(restClient = mivoRioRestClient, restToWebSocketConnector = restToWebSocketConnector, dispatchersProvider = dispatcherSet) }
    internal val mivoRioRestClient: app.network.di.MivoRioRestClient by lazy { app.network.di.MivoRioRestClient(drilldownNodeServices = drilldownApi, middlewareServices = eventsApi, outrightsServices = outrightsApi) }
    /**
     * Of the three APIs, drilldownApi and outrightsApi come from networkModuleRetrofit, which uses
     * the plain okHttpClient. eventsApi comes from networkModuleRetrofit2, whose client adds the
     * interceptor list and the authenticator, so only eventsApi requests pass through them.
     */
    internal val drilldownApi: app.zendatra.DrilldownApi by lazy { app.network.di.NetworkModule.provideMivoRioApi(retrofit = networkModuleRetrofit) }
    internal val networkModuleRetrofit: retrofit2.Retrofit by lazy { app.network.di.NetworkModule.provideRetrofit(configuration = mivoRioConfiguration, client = okHttpClient, moshi = networkModuleMoshi) }
    /**
     * Read by four Retrofit builders, the web socket client factory and both header interceptors,
     * so all of them share one configuration.
     */
    internal val mivoRioConfiguration: app.mivorio.config.MivoRioConfiguration by lazy { app.config2.ConfigurationModule.provideFormLabels(context = context) }
    internal val networkModuleMoshi: com.squareup.moshi.Moshi by lazy { app.network.di.NetworkModule.provideMoshi() }
    internal val eventsApi: app.network.EventsApi by lazy { app.network.NetworkModule.createApi(retrofit = networkModuleRetrofit2) }
    internal val networkModuleRetrofit2: retrofit2.Retrofit by lazy { app.network.NetworkModule.createRetrofit(configuration = mivoRioConfiguration, client = networkModuleOkHttpClient, moshi = networkModuleMoshi2) }
    /**
     * The same interceptor list goes in as both mivoRioInterceptors and playerInterceptors.
     */
    internal val networkModuleOkHttpClient: okhttp3.OkHttpClient by lazy { app.network.NetworkModule.createHttpClient(okHttpClient = okHttpClient, context = context, mivoRioInterceptors = list, playerInterceptors = list, authenticator = mivoRioAuthenticator) }
    /**
     * filterNotNull drops any interceptor the provider gave back as null, so the list holds
     * between zero and three entries.
     */
    internal val list: kotlin.collections.List<okhttp3.Interceptor> by lazy { app.mivorio.network.MivoRioNetworkModule.provideInterceptors(localeInterceptor = localeHeaderInterceptor, authInterceptor = authInterceptor, channelInterceptor = channelHeaderInterceptor).filterNotNull() }
    internal val mivoRioAuthenticator: mivorio.auth.MivoRioAuthenticator by lazy { mivorio.auth.MivoRioAuthenticator(authManager = mivoRioAuthManager) }
    /**
     * One auth manager serves mivoRioAuthenticator, authInterceptor and
     * cashoutWebSockAuthenticator, so all three share its state. It receives favouriteDao as its
     * credentials store and userRepository as its userDao.
     */
    internal val mivoRioAuthManager: mivorio.auth.MivoRioAuthManager by lazy { mivorio.auth.MivoRioAuthManager(mivoRioAuthClient = mivoRioAuthClient, mivoRioCookieJar = inMemoryCookieJar, mivoRioCredentialsDao = favouriteDao, userDao = userRepository) }
    internal val mivoRioAuthClient: mivorio.auth.MivoRioAuthClient by lazy { mivorio.auth.MivoRioAuthClient(authServices = mivoRioAuthService) }
    internal val mivoRioAuthService: mivorio.auth.MivoRioAuthService by lazy { mivorio.auth.MivoRioModule.provideAuthService(retrofit = mivoRioModuleRetrofit) }
    internal val mivoRioModuleRetrofit: retrofit2.Retrofit by lazy { mivorio.auth.MivoRioModule.provideRetrofit(configuration = mivoRioConfiguration, client = mivoRioModuleOkHttpClient, moshi = mivoRioModuleMoshi) }
    /**
     * Its client shares inMemoryCookieJar with mivoRioAuthManager, so the cookies the jar saves
     * from auth responses are the ones the manager sees.
     */
    internal val mivoRioModuleOkHttpClient: okhttp3.OkHttpClient by lazy { mivorio.auth.MivoRioModule.provideOkHttpClient(okHttpClient = okHttpClient, redirectInterceptor = redirectInterceptor, cookieJar = inMemoryCookieJar) }
    internal val redirectInterceptor: mivorio.auth.interceptor.RedirectInterceptor by lazy { mivorio.auth.MivoRioModule.provideRedirectInterceptor(moshi = mivoRioModuleMoshi) }
    internal val mivoRioModuleMoshi: com.squareup.moshi.Moshi by lazy { mivorio.auth.MivoRioModule.provideMoshi() }
    internal val inMemoryCookieJar: mivorio.auth.InMemoryCookieJar by lazy { mivorio.auth.InMemoryCookieJar() }
    /**
     * The credentials database is created inline and not stored. Only the dao is kept, so the
     * database is built once, on the dao's first read.
     */
    internal val favouriteDao: favourites.dao.FavouriteDao by lazy { mivorio.auth.MivoRioModule.provideCredentialsDao(mivoRioCredentialsDatabase = mivorio.auth.MivoRioModule.provideDatabase(context)) }
    internal val networkModuleMoshi2: com.squareup.moshi.Moshi by lazy { app.network.NetworkModule.createMoshi() }
    internal val outrightsApi: app.zendatra.OutrightsApi by lazy { app.network.di.NetworkModule.provideMivoRioService(retrofit = networkModuleRetrofit) }
    internal val restToWebSocketConnector: mivorio.websocket.RestToWebSocketConnector by lazy { mivorio.websocket.RestToWebSocketConnector(webSocketClient = webSocketClient, webSocketToRestMapper = webSocketToRestMapper, dispatchersProvider = dispatcherSet) }
    /**
     * Reading it builds the flow client, the subscription handler and the cashout authenticator,
     * which in turn reaches mivoRioAuthManager and the cashout Retrofit chain below.
     */
    internal val webSocketClient: mivorio.websocket.WebSocketClient by lazy { mivorio.websocket.WebSocketClient(client = flowWebSocketClient, websocketAuthenticator = cashoutWebSockAuthenticator, subscriptionsHandler = subscriptionsHandler, dispatchersProvider = dispatcherSet) }
    internal val flowWebSocketClient: mivorio.websocket.FlowWebSocketClient by lazy { mivorio.websocket.FlowWebSocketClientFactory.create(mivoRioConfiguration = mivoRioConfiguration, dispatchersProvider = dispatcherSet) }
    internal val cashoutWebSockAuthenticator: brivinia.CashoutWebSockAuthenticator by lazy { brivinia.CashoutWebSockAuthenticator(cashoutStreamClient = cashoutStreamClient, mivoRioAuthManager = mivoRioAuthManager, dispatchersProvider = dispatcherSet) }
    internal val cashoutStreamClient: brivinia.CashoutStreamClient by lazy { brivinia.CashoutStreamModule.provideCashoutStreamClient(cashoutStreamServices = cashoutStreamApi) }
    internal val cashoutStreamApi: brivinia.CashoutStreamApi by lazy { brivinia.CashoutStreamModule.provideCashoutStreamApi(retrofit = cashoutStreamModuleRetrofit) }
    internal val cashoutStreamModuleRetrofit: retrofit2.Retrofit by lazy { brivinia.CashoutStreamModule.provideRetrofit(configuration = mivoRioConfiguration, client = cashoutStreamModuleOkHttpClient, moshi = cashoutStreamModuleMoshi) }
    /**
     * Adds authInterceptor and mivoRioAuthenticator to the base client, so cashout stream calls go
     * through the same auth manager as eventsApi.
     */
    internal val cashoutStreamModuleOkHttpClient: okhttp3.OkHttpClient by lazy { brivinia.CashoutStreamModule.provideOkHttpClient(okHttpClient = okHttpClient, authInterceptor = authInterceptor, authenticator = mivoRioAuthenticator) }
    internal val authInterceptor: mivorio.auth.interceptor.AuthInterceptor by lazy { mivorio.auth.interceptor.AuthInterceptor(authManager = mivoRioAuthManager) }
    internal val cashoutStreamModuleMoshi: com.squareup.moshi.Moshi by lazy { brivinia.CashoutStreamModule.provideMoshi() }
    internal val subscriptionsHandler: mivorio.websocket.SubscriptionsHandler by lazy { mivorio.websocket.SubscriptionsHandler(cumulativeUpdater = cumulativeUpdater, dispatchersProvider = dispatcherSet) }
    internal val cumulativeUpdater: app.websocket2.CumulativeUpdater by lazy { app.websocket2.CumulativeUpdater(cumulativeUpdateFactory = cumulativeUpdateFactory) }
    internal val cumulativeUpdateFactory: app.websocket2.CumulativeUpdateFactory by lazy { app.websocket2.CumulativeUpdateFactory(moshi = moshi) }
    internal val webSocketToRestMapper: app.update.mapping.WebSocketToRestMapper by lazy { app.update.mapping.WebSocketToRestMapper(factory = mappingFactory, dispatchersProvider = dispatcherSet) }
    internal val mappingFactory: app.update.mapping.MappingFactory by lazy { app.update.mapping.MappingFactory() }
    internal val sportsDao: cz.garrimex.sazkabet.velderio.sports.db.SportsDao by lazy { app.sports.di.SportsModule.provideSportsDao(database = sportsDatabase) }
    internal val sportsDatabase: cz.garrimex.sazkabet.velderio.sports.db.SportsDatabase by lazy { app.sports.di.SportsModule.provideSportsDatabase(context = context) }
    internal val drilldownMapper: app.sportsdata.mapping.DrilldownMapper by lazy { app.sportsdata.mapping.DrilldownMapper() }
    /**
     * Shares store3 with fetchSportsUseCase. Both of its daos come from the one sportOrderDatabase
     * lazy, so they sit on the same database object.
     */
    internal val sportOrderDataSource: cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource by lazy { cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource(tmpOrderDao = sportOrderTmpDao, orderDao = sportOrderDao, sportsStore = store3, sportOrderDataStore = sportOrderDataStore, dispatchersProvider = dispatcherSet) }
    internal val sportOrderTmpDao: cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderTmpDao by lazy { cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDatabaseModule.provideSportOrderTmpDao(database = sportOrderDatabase) }
    internal val sportOrderDatabase: cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDatabase by lazy { cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDatabaseModule.provideDatabase(context = context) }
    internal val sportOrderDao: cz.garrimex.sazkabet.velderio.zalvobex.db.SportOrderDao by lazy { cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDatabaseModule.provideSportOrderDao(database = sportOrderDatabase) }
    internal val sportOrderDataStore: cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataStore by lazy { cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataStore(context = context, dispatchersProvider = dispatcherSet) }
    internal val prefetchSportIconsUseCase: app.sports2.PrefetchSportIconsUseCase by lazy { app.sports2.PrefetchSportIconsUseCase(applicationContext = context) }
    internal val prefetchStoriesCarouselUseCase: app.stories.PrefetchStoriesCarouselUseCase by lazy { app.stories.PrefetchStoriesCarouselUseCase(fetchStoriesCarouselUseCase = fetchStoriesCarouselUseCase, prefetchStoriesImagesUseCase = prefetchStoriesImagesUseCase) }
    internal val fetchStoriesCarouselUseCase: app.stories.FetchStoriesCarouselUseCase by lazy { app.stories.FetchStoriesCarouselUseCase(store = store4) }
    /**
     * Built inline. The fetcher ignores its Unit key and calls
     * storiesRemoteDataSource.fetchStories, so the store has one entry, and its first read builds
     * storiesRemoteDataSource and storiesApi.
     */
    internal val store4: org.mobilenativefoundation.store.store5.Store<kotlin.Unit, kotlin.collections.List<story.Story>> by lazy { org.mobilenativefoundation.store.store5.StoreBuilder.from(org.mobilenativefoundation.store.store5.Fetcher.of { _: Unit -> storiesRemoteDataSource.fetchStories() }).build() }
    internal val prefetchStoriesImagesUseCase: app.stories.PrefetchStoriesImagesUseCase by lazy { app.stories.PrefetchStoriesImagesUseCase(applicationContext = context) }
    internal val installStatusTracker: update.InstallStatusTracker by lazy { update.InstallStatusTracker() }
    internal val iconUrlMapper: app.image2.IconUrlMapper by lazy { app.config2.ConfigurationModule.provideIconMapper(configuration = apiGatewayConfiguration) }
    internal val sportBannerUrlMapper: app.image2.SportBannerUrlMapper by lazy { app.config2.ConfigurationModule.provideSportBannerMapper(configuration = apiGatewayConfiguration) }
    internal val imageCacheKeyProvider: app.image2.ImageCacheKeyProvider by lazy { app.image2.ImageCacheModule.createKeyProvider(imageCacheDataSource = imageCacheDataSource) }
    internal val imageCacheDataSource: app.image2.ImageCacheDataSource by lazy { app.image2.ImageCacheModule.createDataSource(context = context, dispatchersProvider = dispatcherSet) }
    internal val topMatchesRepository: topmatches.TopMatchesRepository by lazy { topmatches.TopMatchesRepository(remote = topMatchesRemoteDataSource) }
    internal val topMatchesRemoteDataSource: topmatches.TopMatchesRemoteDataSource by lazy { topmatches.TopMatchesRemoteDataSource(topMatchesServices = topMatchesService) }
    /**
     * The Retrofit and Moshi for top matches are created inline and not kept; only the service is
     * cached.
     */
    internal val topMatchesService: app.topmatches.TopMatchesService by lazy { app.topmatches.TopMatchesModule.provideTopMatchesService(retrofit = app.topmatches.TopMatchesModule.provideRetrofit(okHttpClient = okHttpClient, moshi = app.topmatches.TopMatchesModule.provideMoshi(), configuration = topMatchesConfiguration)) }
    internal val eventRepository: app.events2.EventRepository by lazy { middlewareEventListsDataSource }
    /**
     * Shares sportsDataClient with sportsRemoteDataSource and drilldownNodesDataSource, so the
     * REST client and the web socket connector exist once.
     */
    internal val middlewareEventListsDataSource: app.events2.MiddlewareEventListsDataSource by lazy { app.events2.MiddlewareEventListsDataSource(sportsDataClient = sportsDataClient, middlewareEventPreviewConverter = eventsPreviewConverter, outrightsConverter = outrightsConverter, dispatchersProvider = dispatcherSet) }
    /**
     * marketRulesRepository and drilldownNodesDataSource are each built once and used both by this
     * converter chain and by outrightsConverter.
     */
    internal val eventsPreviewConverter: velderio.events.grouping.EventsPreviewConverter by lazy { velderio.events.grouping.EventsPreviewConverter(marketConverter = marketsPreviewConverter, eventNameConverter = eventTeamsMapper, eventsStateConverter = eventStateWrapperConverter, drilldownNodeConverter = drilldownNodeMapper, leaguesConverter = leaguesConverter) }
    internal val marketsPreviewConverter: velderio.events.grouping.MarketsPreviewConverter by lazy { velderio.events.grouping.MarketsPreviewConverter(outcomesConverter = outcomeMapper, marketRulesRepository = marketRulesRepository) }
    internal val outcomeMapper: sportsdata.OutcomeMapper by lazy { sportsdata.OutcomeMapper() }
    internal val marketRulesRepository: garvatix.MarketRulesRepository by lazy { garvatix.MarketRulesRepository(remoteService = marketRulesApi, fileService = marketRulesFileService, assetsService = marketRulesAssetsService, converter = marketRuleMapper) }
    internal val marketRulesApi: garvatix.remote.MarketRulesApi by lazy { garvatix.MarketRulesNetworkModule.provideMarketRulesApi(retrofit = marketRulesNetworkModuleRetrofit) }
    /**
     * Derived from the shared retrofit and moshi rather than built on the base client directly.
     */
    internal val marketRulesNetworkModuleRetrofit: retrofit2.Retrofit by lazy { garvatix.MarketRulesNetworkModule.provideRetrofit(retrofit = retrofit, moshi = marketRulesNetworkModuleMoshi) }
    internal val marketRulesNetworkModuleMoshi: com.squareup.moshi.Moshi by lazy { garvatix.MarketRulesNetworkModule.provideMoshi(moshi = moshi) }
    internal val marketRulesFileService: app.garvatix.local.MarketRulesFileService by lazy { app.garvatix.local.MarketRulesFileService(context = context, moshi = moshi, dispatchersProvider = dispatcherSet) }
    internal val marketRulesAssetsService: app.garvatix.local.MarketRulesAssetsService by lazy { app.garvatix.local.MarketRulesAssetsService(context = context, moshi = moshi, dispatchersProvider = dispatcherSet) }
    internal val marketRuleMapper: garvatix.MarketRuleMapper by lazy { garvatix.MarketRuleMapper() }
    internal val eventTeamsMapper: sportsdata.EventTeamsMapper by lazy { sportsdata.EventTeamsMapper() }
    /**
     * Each of its three factories is a separate lazy. The state factory pulls in
     * countryCodesRepository and, through it, the shared retrofit.
     */
    internal val eventStateWrapperConverter: cybelia.EventStateWrapperConverter by lazy { cybelia.EventStateWrapperConverter(eventsStateConverterFactory = eventStateConverterFactory, eventsScoreConverterFactory = scoreConverterFactory, eventsMetadataConverterFactory = sportThrowSourceFactory) }
    internal val eventStateConverterFactory: commentary.summary.EventStateConverterFactory by lazy { commentary.summary.EventStateConverterFactory(countryCodesRepository = countryCodesRepository) }
    internal val countryCodesRepository: app.countrycodes.CountryCodesRepository by lazy { app.countrycodes.CountryCodesRepository(countryCodesService = countryCodesApi) }
    internal val countryCodesApi: app.countrycodes2.CountryCodesApi by lazy { app.countrycodes.CountryCodesServiceProvider.provideService(retrofit = retrofit) }
    internal val scoreConverterFactory: cybelia.ScoreConverterFactory by lazy { cybelia.ScoreConverterFactory() }
    internal val sportThrowSourceFactory: cybelia.SportThrowSourceFactory by lazy { cybelia.SportThrowSourceFactory() }
    internal val drilldownNodeMapper: app.drilldown.DrilldownNodeMapper by lazy { drilldown.di.DrilldownNodeModule.provideDrilldownNodeConverter() }
    internal val leaguesConverter: leagues.converter.LeaguesConverter by lazy { leagues.converter.LeaguesConverter(drilldownNodesDataSource = drilldownNodesDataSource, sportUseCountryService = sportUseCountryRepository) }
    internal val drilldownNodesDataSource: drilldown.di.DrilldownNodesDataSource by lazy { drilldown.di.DrilldownNodeModule.provideDrilldownNodesDataSource(sportsDataClient = sportsDataClient, drilldownNodeDao = drilldownNodeDao, drilldownNodeConverter = drilldownNodeMapper, dispatchersProvider = dispatcherSet) }
    internal val drilldownNodeDao: drilldown.DrilldownRepository by lazy { drilldown.di.DrilldownNodeModule.provideDrilldownNodeDao(drilldownNodeDatabase = drilldownNodeDatabase) }
    internal val drilldownNodeDatabase: cz.garrimex.sazkabet.drilldownnodes.db.DrilldownNodeDatabase by lazy { drilldown.di.DrilldownNodeModule.provideDrilldownNodeDatabase(context = context) }
    internal val sportUseCountryRepository: app.nortato.SportUseCountryRepository by lazy { app.nortato.SportUseCountryRepository(sportUseCountryService = sportUseCountryApi) }
    internal val sportUseCountryApi: app.jalnerex.SportUseCountryApi by lazy { app.nortato.SportUseCountryServiceProvider.createService(retrofit = retrofit) }
    internal val outrightsConverter: velderio.events.grouping.OutrightsConverter by lazy { velderio.events.grouping.OutrightsConverter(eventNameConverter = eventTeamsMapper, outcomesConverter = outcomeMapper, drilldownNodesDataSource = drilldownNodesDataSource, marketRulesRepository = marketRulesRepository) }
    internal val storiesRemoteDataSource: app.stories.remote.StoriesRemoteDataSource by lazy { app.stories.remote.StoriesRemoteDataSource(storiesService = storiesApi, converter = storyMapper) }
    /**
     * Gets its own Retrofit with the stories base URL. moshi.newBuilder() makes a new Moshi with
     * StoryCtaColorAdapter added and leaves the shared moshi unchanged.
     */
    internal val storiesApi: app.stories.remote.StoriesApi by lazy { retrofit2.Retrofit.Builder().baseUrl(context.getString(StringIds.storiesBaseUrl)).client(okHttpClient).addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi.newBuilder().add(cz.garrimex.sazkabet.stories.remote.moshiadapters.StoryCtaColorAdapter).build())).build().create(app.stories.remote.StoriesApi::class.java) }
    internal val storyMapper: app.stories2.StoryMapper by lazy { app.stories2.StoryMapper() }
    internal val topMatchesConfiguration: app.topmatches.TopMatchesConfiguration by lazy { app.config2.ConfigurationModule.provideAnalyticsKey(context = context) }
    /**
     * Both header interceptors come from mivoRioConfiguration and reach the network only through
     * the list property above.
     */
    internal val localeHeaderInterceptor: interceptors.LocaleHeaderInterceptor by lazy { app.mivorio.config.MivoRioServiceFactory.createLocaleClient(configuration = mivoRioConfiguration) }
    internal val channelHeaderInterceptor: interceptors.ChannelHeaderInterceptor by lazy { app.mivorio.config.MivoRioServiceFactory.createChannelClient(configuration = mivoRioConfiguration) }

    /** The object graphs of screens whose bindings live in their own files, created on first use. */
    internal val graphs = HashMap<Class<*>, Any>()

    /**
     * Reading each argument builds it and everything it depends on. By the end of this method the
     * tracking migration, the theme source, the image loader and the whole analytics chain exist.
     * componentProvider is the exception: it is wrapped in a dagger.Lazy and built only when the
     * app first calls get on it.
     */
    fun injectApp(app: App) {
        AppFieldInjector.setRepository(app, compositeMigration)
        AppFieldInjector.setThemeStore(app, themeDataSource)
        AppFieldInjector.setAppSettings(app, imageLoader)
        AppFieldInjector.setAppComponentProvider(app, dagger.Lazy { componentProvider })
        AppFieldInjector.setNavigator(app, analyticsTracker)
    }

    fun injectInstallReceiver(installReceiver: cz.garrimex.sazkabet.update.InstallReceiver) {
        // Sets the receiver's property directly. installStatusTracker is built on this first read,
        // and each later receiver gets the same tracker.
        installReceiver.installationStatusController = installStatusTracker
    }

    /** The data-binding component: hands the bindings the image loader. */
    internal val componentProvider: app.config2.ComponentProvider by lazy {
        // One component is built per graph, and each getComponent call returns it.
        // DataBindingComponentImpl receives the whole graph.
        val component = DataBindingComponentImpl(this)
        object : app.config2.ComponentProvider {
            override fun getComponent(): app.config2.Component = component
        }
    }

    /**
     * Each call returns a new builder holding this graph, so every activity or service component
     * reads the same long-lived objects.
     */
    fun activityComponentBuilder(): ActivityComponentBuilder = ActivityComponentImpl.Builder(this)

    fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentImpl.Builder(this)
}
