/*
 * Builds the objects behind the event detail's analysis tab, media, statistics screens and search
 * by hand. EventDetailGraph creates each backend client, repository and converter on first read
 * and keeps it for the app. The AppGraph extension keeps one EventDetailGraph in graphs under its
 * class key. The ViewModel table reads that graph inside factory lambdas that take the app graph
 * and a SavedStateHandle, so nothing is built until a screen first asks for it. The table is
 * joined with the shell file's table through Map.plus, so where both hold the same class the
 * shell's entry wins. Fragments get their fields two ways: EventDetailInjection's entry points for
 * the fragments that declare injectors, and a lifecycle callback for the stream fragment, which
 * the main activity registers.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The objects the event detail screen, its tabs, its media, the statistics screens and search use,
 * created once for the app, from the plain `object` modules and the constructors.
 */
internal class EventDetailGraph(private val appGraph: AppGraph) {
    /**
     * Read through appGraph on each access rather than captured, so the graph itself holds only
     * appGraph.
     */
    private val context get() = appGraph.context
    /**
     * Every data source and use case built here gets this same dispatcher set, so their threading
     * is set in one place.
     */
    private val dispatchers get() = appGraph.dispatcherSet

    // Backends: betting ratios (API gateway "BIGeneral"), analyses ("inagami/api"), statistics ("trefik")
    internal val generalApiClient: generalapi.GeneralApiClient by lazy { generalapi.ApiModule.provideGeneralApiClient(generalApiService = generalapi.ApiModule.provideGeneralApiService(retrofit = generalapi.ApiModule.provideRetrofit(apiGatewayConfiguration = appGraph.apiGatewayConfiguration, client = generalapi.ApiModule.provideOkHttpClient(okHttpClient = appGraph.okHttpClient), moshi = generalapi.ApiModule.provideMoshi()))) }
    /**
     * Each backend builds its own Retrofit and Moshi from its own module, over the app's
     * OkHttpClient and the API gateway configuration, so changing one module's converters leaves
     * the other backends alone.
     */
    internal val analysisDataSource: obvovan.AnalysisDataSource by lazy { obvovan.AnalysisModule.createDataSource(analysisServices = obvovan.AnalysisModule.createApi(retrofit = obvovan.AnalysisModule.createRetrofit(configuration = appGraph.apiGatewayConfiguration, okHttpClient = appGraph.okHttpClient, moshi = obvovan.AnalysisModule.createMoshi())), dispatchersProvider = dispatchers) }
    /**
     * One service, used by both the league and the match remote data sources in
     * statisticsRepository.
     */
    internal val statisticsService: statistics.remote.StatisticsService by lazy { app.resources2.StatisticsModule.createStatisticsApi(retrofit = app.resources2.StatisticsModule.createRetrofit(configuration = appGraph.apiGatewayConfiguration, okHttpClient = appGraph.okHttpClient, moshi = app.resources2.StatisticsModule.createMoshi())) }
    /**
     * Leagues and matches each get their own remote data source and converter factory, both over
     * statisticsService. eventDetailConverter also takes this repository, so the event detail and
     * the statistics screens use one instance.
     */
    internal val statisticsRepository: app.resources2.StatisticsRepository by lazy { app.resources2.StatisticsRepository(leaguesRemoteDataSource = statistics.remote.LeagueStatisticsRemoteDataSource(statisticsService = statisticsService), leagueConverterFactory = app.sports3.SportFactory(), matchRemoteDataSource = statistics.remote.MatchStatisticsRemoteDataSource(statisticsService = statisticsService), matchConverterFactory = sport.factory.SportFactory(), dispatchersProvider = dispatchers) }

    // Favourite events and markets
    internal val favouritesDatabase: cz.garrimex.sazkabet.favourites.FavouritesDatabase by lazy { favourites.database.FavouritesModule.provideDatabase(context = context) }
    /**
     * The events and markets repositories both take their DAOs from the one favouritesDatabase, so
     * the database is opened once for both.
     */
    internal val favouriteEventsRepository: favourites.events.FavouriteEventsRepository by lazy { favourites.events.FavouriteEventsRepository(dao = favouritesDatabase.favouriteEventDao(), converter = favourites.events.FavouriteEventConverter()) }
    /**
     * Built through the markets module's provider functions, while the events repository above is
     * constructed directly; both end at the same database.
     */
    internal val favouriteMarketRepository: favourites.markets.FavouriteMarketRepository by lazy { favourites.markets.FavouritesModule.provideRepository(favouriteMarketsDao = favourites.markets.FavouritesModule.provideDao(database = favouritesDatabase), favouritesMarketConverter = favourites.markets.FavouritesModule.provideConverter()) }

    // The event and its markets
    internal val marketsDetailConverter: events.detail.converter.MarketsDetailConverter by lazy { events.detail.converter.MarketsDetailConverter(outcomesConverter = appGraph.outcomeMapper, marketRulesRepository = appGraph.marketRulesRepository) }
    /**
     * Takes marketsDetailConverter, so an event's markets are converted with appGraph's outcome
     * mapper and market rules. Its name, state, drilldown and league converters come from
     * appGraph, not from this graph.
     */
    internal val eventDetailConverter: events.detail.converter.EventDetailConverter by lazy { events.detail.converter.EventDetailConverter(marketConverter = marketsDetailConverter, eventNameConverter = appGraph.eventTeamsMapper, eventStateWrapperConverter = appGraph.eventStateWrapperConverter, drilldownNodeConverter = appGraph.drilldownNodeMapper, leaguesConverter = appGraph.leaguesConverter, statisticsRepository = statisticsRepository) }
    /**
     * One source for the app. The analysis, prematch scoreboard, event detail and markets
     * ViewModels all read this instance, as does the shell's betting ratios use case. It sees
     * favourite events through a new ObserveFavouriteEvents over favouriteEventsRepository.
     */
    internal val eventDetailDataSource: cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource by lazy { cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource(sportsDataClient = appGraph.sportsDataClient, generalApiClient = generalApiClient, eventDetailConverter = eventDetailConverter, analysisDataSource = analysisDataSource, fetchFavouriteEventsUseCase = favourites.usecase.ObserveFavouriteEvents(favouriteEventsDataSource = favouriteEventsRepository), dispatchersProvider = dispatchers) }

    // Media: live, native and prematch scoreboards, Sportradar widget, stream
    internal val mediaDataSource: app.media.MediaDataSource by lazy { app.media.MediaDataSource(streamClient = streamClient, sportsDataClient = appGraph.sportsDataClient, scoreBoardConverter = scoreboardConverter, dispatchersProvider = dispatchers) }
    /**
     * Declared after mediaDataSource, which uses it. Because these are lazy, declaration order
     * does not matter: each value is made on its first read.
     */
    internal val scoreboardConverter: app.events.scoreboard.ScoreboardConverter by lazy { app.events.scoreboard.ScoreboardConverter(sportScoreboardConverterFactory = app.events.scoreboard.ScoreboardConverterFactory(eventNameConverter = appGraph.eventTeamsMapper, eventsScoreConverterFactory = appGraph.scoreConverterFactory, eventsStateConverterFactory = appGraph.eventStateConverterFactory), drilldownNodesDataSource = appGraph.drilldownNodesDataSource) }
    /**
     * Builds two Retrofit stacks, both from appGraph.mivoRioConfiguration. The first uses a client
     * with the auth and locale interceptors and the authenticator; the second uses a header client
     * built from that configuration. StreamClient takes both services.
     */
    internal val streamClient: mivorio.stream.StreamClient by lazy { mivorio.stream.StreamClient(mivoRioStreamServices = mivorio.stream.StreamModule.provideMivoRioStreamApi(retrofit = mivorio.stream.StreamModule.provideMivoRioRetrofit(configuration = appGraph.mivoRioConfiguration, client = mivorio.stream.StreamModule.provideStreamHttpClient(okHttpClient = appGraph.okHttpClient, authInterceptor = appGraph.authInterceptor, localeInterceptor = appGraph.localeHeaderInterceptor, authenticator = appGraph.mivoRioAuthenticator), moshi = mivorio.stream.StreamModule.provideStreamMoshi())), performStreamServices = mivorio.stream.StreamModule.providePerformStreamApi(retrofit = mivorio.stream.StreamModule.providePerformRetrofit(configuration = appGraph.mivoRioConfiguration, client = mivorio.stream.StreamModule.provideHeaderHttpClient(okHttpClient = appGraph.okHttpClient, configuration = appGraph.mivoRioConfiguration), moshi = mivorio.stream.StreamModule.provideBasicMoshi()))) }
    /**
     * The stream, which has no injecting base of its own, gets its tracker as it attaches; the main
     * activity's injection registers this on its fragment manager.
     */
    internal val fragmentInjection: androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks =
        object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            // Runs for each fragment before it attaches in the manager it is registered on. This
            // is a plain val, not a getter, so every activity registers this same object.
            override fun onFragmentPreAttached(fm: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment, context: android.content.Context) {
                // appGraph.screenTracker is read at each attach, so the stream fragment gets
                // whatever tracker the app graph returns at that moment. Fragments of any other
                // type pass through untouched.
                if (fragment is cz.garrimex.sazkabet.velderio.events.detail.media.stream.StreamFragment) fragment.manualTracker = appGraph.screenTracker
            }
        }
    /**
     * The configuration is provided from the context once, at first read, and kept in the composer
     * for the app.
     */
    internal val sportRadarUrlComposer: cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarUrlComposer by lazy { cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarUrlComposer(configuration = app.config2.ConfigurationModule.provideSportradarConfig(context = context), themeDataSource = appGraph.themeDataSource, context = context) }

    // Statistics screens
    internal val statisticsDelegate: app.statistics3.StatisticsDelegate
        get() = app.statistics3.StatisticsDelegateImpl(uiItemsConverter = statistics.converter.UiItemsConverter(dispatchersProvider = dispatchers), toggleChipUseCase = statistics.usecase.ToggleChipUseCase(dispatchersProvider = dispatchers), toggleTableWrapperUseCase = statistics.usecase.ToggleTableWrapperUseCase(dispatchersProvider = dispatchers))
    /**
     * Shared by both statistics ViewModels. statisticsDelegate above is a getter instead, so each
     * ViewModel gets a new delegate with its own converter and toggle use cases.
     */
    internal val createDefaultUiStateUseCase: statistics.usecase.CreateDefaultUiStateUseCase by lazy { statistics.usecase.CreateDefaultUiStateUseCase(dispatchersProvider = dispatchers) }

    // Search: events and leagues, recent searches
    internal val searchRepository: app.search.SearchRepository by lazy { app.search.SearchRepository(remoteDataSource = app.search.SearchRemoteDataSource(sportsDataClient = appGraph.sportsDataClient), localDataSource = app.search.SearchLocalDataSource(recentSearchDao = app.search.SearchDatabaseProvider.searchDao(database = app.search.SearchDatabaseProvider.database(context = context)), dispatchersProvider = dispatchers), dispatchersProvider = dispatchers) }
}

/**
 * Created on first use under graphs' lock, keyed by its class, so concurrent first reads still get
 * one EventDetailGraph. The cast turns the entry back into EventDetailGraph; any other object
 * under this key would throw ClassCastException.
 */
internal val AppGraph.eventDetailGraph: EventDetailGraph
    get() = synchronized(graphs) { graphs.getOrPut(EventDetailGraph::class.java) { EventDetailGraph(this) } as EventDetailGraph }

/**
 * The ViewModels of the event detail's analysis tab, its media, the statistics screens and search, for
 * ViewModels.creators, with EventDetailShellInjection.kt's (the event detail's own and its betting tabs').
 */
internal val eventDetailViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel>(
    cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisViewModel(composeAnalysisUseCase = app.events.toggle.ComposeAnalysisUseCase(eventDetailDataSource = appGraph.eventDetailGraph.eventDetailDataSource, dispatchersProvider = appGraph.dispatcherSet), savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardViewModel(mediaDataSource = appGraph.eventDetailGraph.mediaDataSource, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.DummyMediaViewModel::class.java to { _, _ ->
        cz.garrimex.sazkabet.velderio.events.detail.media.DummyMediaViewModel()
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.prematchscoreboard.PrematchScoreboardViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.media.prematchscoreboard.PrematchScoreboardViewModel(eventDetailDataSource = appGraph.eventDetailGraph.eventDetailDataSource, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard.NativeScoreboardViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.media.nativescoreboard.NativeScoreboardViewModel(composeScoreboardItemsUseCase = bo.ComposeScoreboardItemsUseCase(), mediaDataSource = appGraph.eventDetailGraph.mediaDataSource, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarViewModel(urlComposer = appGraph.eventDetailGraph.sportRadarUrlComposer, savedStateHandle = handle)
    },
    app.statistics3.MatchStatisticsViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.eventDetailGraph
        // Both statistics ViewModels take the same repository and default-state use case. The
        // delegate read here is new for each ViewModel.
        app.statistics3.MatchStatisticsViewModel(statisticsRepository = graph.statisticsRepository, statisticsDelegate = graph.statisticsDelegate, createDefaultUiStateUseCase = graph.createDefaultUiStateUseCase, savedStateHandle = handle)
    },
    app.statistics3.LeagueStatisticsViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.eventDetailGraph
        // Wired the same way as the match statistics ViewModel; only the class built differs.
        app.statistics3.LeagueStatisticsViewModel(statisticsRepository = graph.statisticsRepository, statisticsDelegate = graph.statisticsDelegate, createDefaultUiStateUseCase = graph.createDefaultUiStateUseCase, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.search.ui.SearchViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.eventDetailGraph
        // Ignores the SavedStateHandle. Each new SearchViewModel gets new use cases and a new UI
        // composer, but they all share the graph's one searchRepository, so saving, clearing and
        // observing recent searches all go through the same local data source.
        cz.garrimex.sazkabet.velderio.search.ui.SearchViewModel(searchUseCase = search.usecase.SearchUseCase(searchRepository = graph.searchRepository, leaguesConverter = appGraph.leaguesConverter, sportUseCountryService = appGraph.sportUseCountryRepository, convertStateFromMiddlewareUseCase = cybelia.ConvertStateFromMiddlewareUseCase(eventStateWrapperConverter = appGraph.eventStateWrapperConverter)), saveRecentSearchUseCase = search.usecase.SaveRecentSearchUseCase(searchRepository = graph.searchRepository, dispatchersProvider = appGraph.dispatcherSet), clearRecentSearchesUseCase = search.usecase.ClearRecentSearchesUseCase(searchRepository = graph.searchRepository, dispatchersProvider = appGraph.dispatcherSet), fetchRecentSearchesUseCase = search.usecase.ObserveRecentSearchesUseCase(searchRepository = graph.searchRepository, dispatchersProvider = appGraph.dispatcherSet), searchUiComposer = cz.garrimex.sazkabet.velderio.search.ui.SearchUiComposer(dispatchersProvider = appGraph.dispatcherSet))
    },
) + eventDetailShellViewModels

/**
 * The injection of the event detail's analysis tab, its media and search, which the fragment
 * component gathers by delegation (EventDetailShellInjection.kt injects the event detail and its
 * betting tabs).
 */
interface EventDetailInjectors : cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisInjector,
    cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentInjector,
    cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragmentInjector,
    cz.garrimex.sazkabet.velderio.search.ui.SearchFragmentInjector

/**
 * Each override is chosen by the fragment's parameter type. app is kept for the members the search
 * fragment needs.
 */
internal class EventDetailInjection(private val app: AppGraph) : EventDetailInjectors {
    override fun injectFragment(fragment: cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisFragment) {
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragment) {
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragment) {
    }

    /**
     * Gives the search fragment the app's autoTracker through the generated members injector.
     */
    override fun inject(fragment: cz.garrimex.sazkabet.velderio.search.ui.SearchFragment) {
        cz.garrimex.sazkabet.velderio.search.ui.SearchFragmentMembersInjector.injectDependency(fragment, app.autoTracker)
    }
}
