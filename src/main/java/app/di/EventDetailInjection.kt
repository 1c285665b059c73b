package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragmentFieldInjector

/**
 * The objects the event detail screen, its tabs, its media and the statistics screens use, created
 * once for the app, from the plain `object` modules and the constructors.
 */
internal class EventDetailGraph(private val appGraph: AppGraph) {
    private val context get() = appGraph.context
    private val dispatchers get() = appGraph.dispatcherSet

    // Backends: betting ratios (API gateway "BIGeneral"), analyses ("inagami/api"), statistics ("trefik")
    internal val generalApiClient: generalapi.GeneralApiClient by lazy { generalapi.ApiModule.provideGeneralApiClient(generalApiService = generalapi.ApiModule.provideGeneralApiService(retrofit = generalapi.ApiModule.provideRetrofit(apiGatewayConfiguration = appGraph.apiGatewayConfiguration, client = generalapi.ApiModule.provideOkHttpClient(okHttpClient = appGraph.okHttpClient), moshi = generalapi.ApiModule.provideMoshi()))) }
    internal val obvoVanDataSource: obvovan.ObvoVanDataSource by lazy { obvovan.ObvoVanModule.createDataSource(obvoVanServices = obvovan.ObvoVanModule.createApi(retrofit = obvovan.ObvoVanModule.createRetrofit(configuration = appGraph.apiGatewayConfiguration, okHttpClient = appGraph.okHttpClient, moshi = obvovan.ObvoVanModule.createMoshi())), dispatchersProvider = dispatchers) }
    internal val statisticsService: statistics.remote.StatisticsService by lazy { app.resources2.StatisticsModule.createStatisticsApi(retrofit = app.resources2.StatisticsModule.createRetrofit(configuration = appGraph.apiGatewayConfiguration, okHttpClient = appGraph.okHttpClient, moshi = app.resources2.StatisticsModule.createMoshi())) }
    internal val statisticsRepository: app.resources2.StatisticsRepository by lazy { app.resources2.StatisticsRepository(leaguesRemoteDataSource = statistics.remote.TaldeZoRemoteDataSource(statisticsService = statisticsService), leagueConverterFactory = app.sports3.SportFactory(), matchRemoteDataSource = statistics.remote.MatchStatisticsRemoteDataSource(statisticsService = statisticsService), matchConverterFactory = sport.factory.SportFactory(), dispatchersProvider = dispatchers) }

    // Favourite events and markets
    internal val favouritesDatabase: cz.garrimex.sazkabet.favourites.FavouritesDatabase by lazy { favourites.database.FavouritesModule.provideDatabase(context = context) }
    internal val favouriteEventsRepository: favourites.events.FavouriteEventsRepository by lazy { favourites.events.FavouriteEventsRepository(dao = favouritesDatabase.favouriteEventDao(), converter = favourites.events.FavouriteEventConverter()) }
    internal val favouriteMarketRepository: favourites.markets.FavouriteMarketRepository by lazy { favourites.markets.FavouritesModule.provideRepository(brideNiaDao = favourites.markets.FavouritesModule.provideDao(database = favouritesDatabase), favouritesMarketConverter = favourites.markets.FavouritesModule.provideConverter()) }

    // The event and its markets
    internal val marketsDetailConverter: events.detail.converter.MarketsDetailConverter by lazy { events.detail.converter.MarketsDetailConverter(outcomesConverter = appGraph.outcomeMapper, garvaTixRepository = appGraph.garvaTixRepository) }
    internal val eventDetailConverter: events.detail.converter.EventDetailConverter by lazy { events.detail.converter.EventDetailConverter(marketConverter = marketsDetailConverter, eventNameConverter = appGraph.eventTeamsMapper, eventStateWrapperConverter = appGraph.eventStateWrapperConverter, drilldownNodeConverter = appGraph.drilldownNodeMapper, leaguesConverter = appGraph.leaguesConverter, statisticsRepository = statisticsRepository) }
    internal val eventDetailDataSource: cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource by lazy { cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource(sportsDataClient = appGraph.sportsDataClient, generalApiClient = generalApiClient, eventDetailConverter = eventDetailConverter, obvoVanDataSource = obvoVanDataSource, fetchFavouriteEventsUseCase = favourites.usecase.ObserveFavouriteEvents(favouriteEventsDataSource = favouriteEventsRepository), dispatchersProvider = dispatchers) }
    internal val composeBettingRatiosUseCase: app.events.toggle.ComposeBettingRatiosUseCase by lazy { app.events.toggle.ComposeBettingRatiosUseCase(eventDetailDataSource = eventDetailDataSource, jalveDorDataSource = appGraph.mainGraph.jalveDorDataSource, dispatchersProvider = dispatchers) }
    internal val outcomeToggler: betting.jalvedor.outcome.OutcomeToggler by lazy { betting.jalvedor.outcome.OutcomeTogglerImpl(jalveDorDataSource = appGraph.mainGraph.jalveDorDataSource) }

    // Media: live scoreboard, Sportradar widget, stream
    internal val mediaDataSource: app.media.MediaDataSource by lazy { app.media.MediaDataSource(streamClient = streamClient, sportsDataClient = appGraph.sportsDataClient, scoreBoardConverter = scoreboardConverter, dispatchersProvider = dispatchers) }
    internal val scoreboardConverter: app.events.scoreboard.ScoreboardConverter by lazy { app.events.scoreboard.ScoreboardConverter(sportScoreboardConverterFactory = app.events.scoreboard.ScoreboardConverterFactory(eventNameConverter = appGraph.eventTeamsMapper, eventsScoreConverterFactory = appGraph.scoreConverterFactory, eventsStateConverterFactory = appGraph.eventStateConverterFactory), drilldownNodesDataSource = appGraph.drilldownNodesDataSource) }
    internal val streamClient: mivorio.stream.StreamClient by lazy { mivorio.stream.StreamClient(mivoRioStreamServices = mivorio.stream.StreamModule.provideMivoRioStreamApi(retrofit = mivorio.stream.StreamModule.provideMivoRioRetrofit(configuration = appGraph.mivoRioConfiguration, client = mivorio.stream.StreamModule.provideStreamHttpClient(okHttpClient = appGraph.okHttpClient, authInterceptor = appGraph.authInterceptor, localeInterceptor = appGraph.localeHeaderInterceptor, authenticator = appGraph.mivoRioAuthenticator), moshi = mivorio.stream.StreamModule.provideStreamMoshi())), performStreamServices = mivorio.stream.StreamModule.providePerformStreamApi(retrofit = mivorio.stream.StreamModule.providePerformRetrofit(configuration = appGraph.mivoRioConfiguration, client = mivorio.stream.StreamModule.provideHeaderHttpClient(okHttpClient = appGraph.okHttpClient, configuration = appGraph.mivoRioConfiguration), moshi = mivorio.stream.StreamModule.provideBasicMoshi()))) }
    internal val sportRadarUrlComposer: cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarUrlComposer by lazy { cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarUrlComposer(configuration = app.config2.ConfigurationModule.provideSportradarConfig(context = context), themeDataSource = appGraph.themeDataSource, context = context) }

    // Statistics screens
    internal val statisticsDelegate: app.statistics3.StatisticsDelegate
        get() = app.statistics3.StatisticsDelegateImpl(uiItemsConverter = statistics.converter.UiItemsConverter(dispatchersProvider = dispatchers), toggleChipUseCase = statistics.usecase.ToggleChipUseCase(dispatchersProvider = dispatchers), toggleTableWrapperUseCase = statistics.usecase.ToggleTableWrapperUseCase(dispatchersProvider = dispatchers))
    internal val createDefaultUiStateUseCase: statistics.usecase.CreateDefaultUiStateUseCase by lazy { statistics.usecase.CreateDefaultUiStateUseCase(dispatchersProvider = dispatchers) }

    internal val userToolbarDelegate: di2.UserToolbarDelegate
        get() = di2.UserToolbarDelegateImpl(userRepository = appGraph.mainGraph.userRepository, preferencesRepository = appGraph.mainGraph.preferencesRepository, loginIconVisibleFlowProvider = di2.LoginIconVisibleFlowProviderImpl())
}

internal val AppGraph.eventDetailGraph: EventDetailGraph
    get() = synchronized(graphs) { graphs.getOrPut(EventDetailGraph::class.java) { EventDetailGraph(this) } as EventDetailGraph }

/**
 * The event detail fragment's field injection, for the fragment component once it gathers
 * EventDetailInjector.
 */
internal fun AppGraph.injectEventDetailFragment(fragment: EventDetailFragment) {
    EventDetailFragmentFieldInjector.injectFragmentField(fragment, mainGraph.screenTracker)
}

/**
 * The ViewModels of the event detail screen, its tabs, its media and the statistics screens, for
 * ViewModels.creators.
 */
internal val eventDetailViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.velderio.events.detail.EventDetailViewModel::class.java to { app, handle ->
        val graph = app.eventDetailGraph
        cz.garrimex.sazkabet.velderio.events.detail.EventDetailViewModel(savedStateHandle = handle, eventDetailDataSource = graph.eventDetailDataSource, selectMediaUseCase = app.events.toggle.SelectMediaUseCase(dispatchersProvider = app.dispatcherSet), toggleFavouriteEventsUseCase = favourites.usecase.IsFavouriteEvent(favouriteEventsDataSource = graph.favouriteEventsRepository), userToolbarDelegate = graph.userToolbarDelegate)
    },
    cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsViewModel::class.java to { app, handle ->
        val graph = app.eventDetailGraph
        cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsViewModel(savedStateHandle = handle, eventDetailDataSource = graph.eventDetailDataSource, fetchGroupMarketsUseCase = app.events.toggle.FetchGroupMarketsUseCase(eventDetailDataSource = graph.eventDetailDataSource, jalveDorDataSource = app.mainGraph.jalveDorDataSource, fetchFavouriteMarketIdsUseCase = bridenia.BrideNiaObserver(dataSource = graph.favouriteMarketRepository)), composeBettingRatiosUseCase = graph.composeBettingRatiosUseCase, combineMarketGroupUseCase = app.events.toggle.SelectMarketGroupUseCase(), composeMarketsUiUseCase = app.events.toggle.ComposeMarketsUiUseCase(marketUiConverter = events.detail.converter.MarketListConverter(), dispatchersProvider = app.dispatcherSet), outcomeToggler = graph.outcomeToggler, toggleExpandedMarket = app.events.toggle.ToggleExpandedMarketUseCase(dispatchersProvider = app.dispatcherSet), toggleExpandedOutcomes = app.events.toggle.ToggleExpandedOutcomesUseCase(dispatchersProvider = app.dispatcherSet), toggleFavouriteMarketUseCase = bridenia.FavouriteMarketRemover(dataSource = graph.favouriteMarketRepository))
    },
    cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisViewModel(composeAnalysisUseCase = app.events.toggle.ComposeAnalysisUseCase(eventDetailDataSource = app.eventDetailGraph.eventDetailDataSource, dispatchersProvider = app.dispatcherSet), savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosViewModel(savedStateHandle = handle, composeBettingRatiosUseCase = app.eventDetailGraph.composeBettingRatiosUseCase, outcomeToggler = app.eventDetailGraph.outcomeToggler)
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardViewModel(mediaDataSource = app.eventDetailGraph.mediaDataSource, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarViewModel(urlComposer = app.eventDetailGraph.sportRadarUrlComposer, savedStateHandle = handle)
    },
    media.stream.StreamViewModel::class.java to { app, handle ->
        media.stream.StreamViewModel(mediaDataSource = app.eventDetailGraph.mediaDataSource, userRepository = app.mainGraph.userRepository, dispatchersProvider = app.dispatcherSet, savedStateHandle = handle)
    },
    app.statistics3.MatchStatisticsViewModel::class.java to { app, handle ->
        val graph = app.eventDetailGraph
        app.statistics3.MatchStatisticsViewModel(statisticsRepository = graph.statisticsRepository, statisticsDelegate = graph.statisticsDelegate, createDefaultUiStateUseCase = graph.createDefaultUiStateUseCase, savedStateHandle = handle)
    },
    app.statistics3.TaldeZoViewModel::class.java to { app, handle ->
        val graph = app.eventDetailGraph
        app.statistics3.TaldeZoViewModel(statisticsRepository = graph.statisticsRepository, statisticsDelegate = graph.statisticsDelegate, createDefaultUiStateUseCase = graph.createDefaultUiStateUseCase, savedStateHandle = handle)
    },
)
