/*
 * Builds the sportsbook's shared objects and ViewModels by hand and injects its fragments.
 * SportsbookGraph is created once per AppGraph through the sportsbookGraph extension. Its lazy
 * properties are made on first use and then shared. Its get()-backed properties and its functions
 * return a new object on every use, usually wrapped around shared lazies such as the favourites
 * sources, the event-list mapper and the filter data source. sportsbookViewModels maps each
 * ViewModel class to a creator drawing on the graph and the app graph, and SportsbookInjection
 * sets fragment fields from the same graph when the fragment component delegates an inject call to
 * it.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The objects the home feed, stories, sports, leagues, live and the event lists use, created once
 * for the app from the plain `object` modules and the constructors.
 */
internal class SportsbookGraph(private val appGraph: AppGraph) {
    /**
     * Read from the app graph on every access rather than held in a field, so this graph keeps
     * only its reference to appGraph.
     */
    private val context get() = appGraph.context
    /**
     * Also read through on each use. Every use case below that takes dispatchersProvider gets
     * whatever appGraph.dispatcherSet returns at that moment.
     */
    private val dispatchers get() = appGraph.dispatcherSet

    // Favourite leagues (the favourites database the favourite events use) and favourite events
    internal val favouriteLeaguesRepository: providers.primary.FavouriteLeaguesRepository by lazy { providers.primary.FavouritesModule.provideFavouriteLeaguesRepository(favouriteLeaguesDao = providers.primary.FavouritesModule.provideFavouriteLeaguesDao(database = appGraph.eventDetailGraph.favouritesDatabase), favouritesLeagueConverter = providers.primary.FavouritesModule.provideFavouritesLeagueConverter()) }
    /**
     * Built over the same repository, so the league ids it yields come from the favourites kept
     * there. It is passed wherever a fetchFavouriteLeagueIdsUseCase is asked for.
     */
    internal val favouriteLeaguesSource: zalbetia.FavouriteLeaguesSource by lazy { providers.primary.FavouritesModule.provideObserveLeaguesUseCase(dataSource = favouriteLeaguesRepository) }
    /**
     * Also wraps the shared repository. The code passes it as toggleFavouriteLeagueUseCase to the
     * league list delegate, the sport filter use cases and the trending delegate.
     */
    internal val favouriteLeagueChecker: zalbetia.FavouriteLeagueChecker by lazy { zalbetia.FavouriteLeagueChecker(favouriteLeaguesDataSource = favouriteLeaguesRepository) }
    /**
     * Takes its repository from appGraph.eventDetailGraph, the same one isFavouriteEvent uses, so
     * both read and change one source. It is passed wherever a fetchFavouriteEventIdsUseCase is
     * asked for.
     */
    internal val observeFavouriteEvents: favourites.usecase.ObserveFavouriteEvents by lazy { favourites.usecase.ObserveFavouriteEvents(favouriteEventsDataSource = appGraph.eventDetailGraph.favouriteEventsRepository) }
    /**
     * Combines the event lists from appGraph.eventRepository with the favourite event ids and
     * favourite league ids. The home navigation and checkFavouritesAvailabilityUseCase both reuse
     * this one instance.
     */
    internal val fetchFavouritesTabsUseCase: favourites.usecase2.FetchFavouritesTabsUseCase by lazy { favourites.usecase2.FetchFavouritesTabsUseCase(eventListsDataSource = appGraph.eventRepository, fetchFavouriteEventIdsUseCase = observeFavouriteEvents, fetchFavouriteLeagueIdsUseCase = favouriteLeaguesSource) }
    /**
     * Shared by the sports list and the leagues list through their compose use cases.
     */
    internal val checkFavouritesAvailabilityUseCase: favourites.usecase2.CheckFavouritesAvailabilityUseCase by lazy { favourites.usecase2.CheckFavouritesAvailabilityUseCase(fetchFavouritesTabsUseCase = fetchFavouritesTabsUseCase) }

    // The chosen filter, shared by the lists that show the filter chips
    internal val filtersDataSource: app.filters.FiltersDataSource by lazy { app.filters.FiltersDataSource(dataStore = app.filters.FiltersModule.provideFiltersDataStore(context = context, dispatchersProvider = dispatchers), dispatchersProvider = dispatchers) }
    /**
     * A new delegate on every access. Its three use cases (default filters, reading the current
     * filter and writing it) all work on the one lazy filtersDataSource, so ViewModels holding
     * separate delegates still share one filter store.
     */
    internal val filtersDelegate: filters.FiltersDelegate
        get() = app.filters.FiltersModule.provideFilters(composeDefaultFiltersUseCase = app.filters.FiltersModule.provideComposeDefaultFiltersUseCase(filtersDataSource = filtersDataSource), getCurrentFilterUseCase = app.filters.FiltersModule.provideGetCurrentFilterUseCase(filtersDataSource = filtersDataSource, dispatchersProvider = dispatchers), writeCurrentFilterUseCase = app.filters.FiltersModule.provideWriteCurrentFilterUseCase(filtersDataSource = filtersDataSource, dispatchersProvider = dispatchers))
    /**
     * New on each access; only the favourite league checker inside it is shared.
     */
    internal val leagueListDelegate: leaguelist.delegate.LeagueListDelegate
        get() = leaguelist.delegate.LeagueListDelegateImpl(toggleFavouriteLeagueUseCase = favouriteLeagueChecker)

    // Leagues of a sport: the sports data's drilldown nodes and the CMS's trending leagues, kept in Room
    internal val cmsClient: app.cms.CmsClient by lazy { app.cms.CmsModule.createCmsClient(cmsServices = app.cms.CmsModule.createCmsServices(retrofit = app.cms.CmsModule.createRetrofit(configuration = appGraph.mivoRioConfiguration, client = app.cms.CmsModule.createOkHttpClient(okHttpClient = appGraph.okHttpClient), moshi = app.cms.CmsModule.createMoshi()))) }
    /**
     * Merges the sports data client's nodes with the CMS client's leagues and the favourite league
     * ids. The leagues store fetches through it, and the trending ViewModel calls it directly
     * instead of going through the store.
     */
    internal val leaguesRemoteDataSource: app.leagues.LeaguesRemoteDataSource by lazy { app.leagues.LeaguesRemoteDataSource(sportsDataClient = appGraph.sportsDataClient, cmsClient = cmsClient, leaguesConverter = appGraph.leaguesConverter, fetchFavouriteLeagueIdsUseCase = favouriteLeaguesSource, dispatchersProvider = dispatchers) }
    /**
     * A Store keyed by LeagueStoreKey that fetches from the remote data source and persists
     * through the Room DAO. The database object is created only when this lazy first runs.
     */
    internal val leaguesStore: org.mobilenativefoundation.store.store5.Store<league2.LeagueStoreKey, List<league.LeagueEntity>> by lazy { app.leagues.LeaguesModule.provideLeaguesStore(leaguesRemoteDataSource = leaguesRemoteDataSource, leaguesDao = app.leagues.LeaguesModule.provideLeaguesDao(database = app.leagues.LeaguesModule.provideLeaguesDatabase(context = context)), leaguesConverter = appGraph.leaguesConverter) }

    // Live: the sports that have live events ("appconfig/live-sports-count")
    internal val liveSportsCountFetcher: app.solvavia.LiveSportsCountFetcher by lazy { app.solvavia.LiveSportsModule.provideFetchLiveSportsCountUseCase(liveSportsCountDataSource = app.solvavia.LiveSportsModule.provideLiveSportsCountRepository(service = app.solvavia.LiveSportsModule.provideLiveSportsCountService(retrofit = appGraph.retrofit))) }

    // Home: the competitions strip and its links
    internal val competitionsConfiguration: app.competitions2.CompetitionsConfiguration by lazy { app.config2.ConfigurationModule.provideLocalizedTexts(context = context) }
    /**
     * Uses its own Retrofit built from competitionsConfiguration with the app's okHttpClient as
     * is, whereas the CMS client gets a client derived through CmsModule.createOkHttpClient.
     */
    internal val competitionsRemoteDataSource: competitions.remote.CompetitionsRemoteDataSource by lazy { competitions.remote.CompetitionsRemoteDataSource(services = app.network2.NetworkModule.createApi(retrofit = app.network2.NetworkModule.createRetrofit(configuration = competitionsConfiguration, okHttpClient = appGraph.okHttpClient, moshi = app.network2.NetworkModule.createMoshi()))) }
    /**
     * The same configuration object drives both the remote API and the links. The CDN authority
     * comes from a string resource, read once when the lazy first runs.
     */
    internal val competitionsLinksBuilder: competitions.link.CompetitionsLinksBuilder by lazy { competitions.link.CompetitionsLinksBuilder(configuration = competitionsConfiguration, dispatchersProvider = dispatchers, cdnAuthority = context.getString(cz.garrimex.sazkabet.R.string.competitionsCdnAuthority)) }
    /**
     * A new use case per access, over the shared remote data source and the main graph's user
     * repository. The home competitions delegate and CompetitionsViewModel both get one from here.
     */
    internal val observeCompetitionsUseCase: app.competitions.usecase.ObserveCompetitionsUseCase
        get() = app.competitions.usecase.ObserveCompetitionsUseCase(competitionsRemoteDataSource = competitionsRemoteDataSource, userRepository = appGraph.mainGraph.userRepository)

    // The event lists: their rows, grouping and the favourites and bet-slip actions of their delegates
    internal val fetchCustomMarketsUseCase: velderio.events.usecase.FetchCustomMarketsUseCase by lazy { velderio.events.usecase.FetchCustomMarketsUseCase(remoteConfig = appGraph.remoteConfig) }
    /**
     * Reuses the shared fetchCustomMarketsUseCase, so both read custom markets from the same
     * remote config.
     */
    internal val fetchCustomMarketByIdUseCase: velderio.events.usecase.FetchCustomMarketByIdUseCase by lazy { velderio.events.usecase.FetchCustomMarketByIdUseCase(drilldownNodesDataSource = appGraph.drilldownNodesDataSource, fetchCustomMarketsUseCase = fetchCustomMarketsUseCase) }
    /**
     * The single mapper that turns events into list items. Event grouping, the home top and
     * trending delegates, and the compose use cases of the league and special-offer lists all
     * receive it.
     */
    internal val eventListItemMapper: velderio.events.grouping.EventListItemMapper by lazy { velderio.events.grouping.EventListItemMapper(marketSelector = velderio.events.grouping.CustomMarketSelector()) }
    /**
     * Shared by the live, trending, streamed and today ViewModels. It converts with the shared
     * mapper and reads custom markets through the shared use case.
     */
    internal val eventGrouping: velderio.events.grouping.EventGrouping by lazy { velderio.events.grouping.EventGrouping(eventUiConverter = eventListItemMapper, fetchCustomMarketsUseCase = fetchCustomMarketsUseCase, dispatchersProvider = dispatchers) }
    /**
     * Uses the same repository as observeFavouriteEvents and is passed as
     * toggleFavouriteEventUseCase, so the toggle and the id stream share one source.
     */
    internal val isFavouriteEvent: favourites.usecase.IsFavouriteEvent by lazy { favourites.usecase.IsFavouriteEvent(favouriteEventsDataSource = appGraph.eventDetailGraph.favouriteEventsRepository) }
    /**
     * These two are taken from appGraph.mainGraph on each use rather than kept here. Every
     * event-list delegate below receives both.
     */
    private val jalveDorDataSource get() = appGraph.mainGraph.jalveDorDataSource
    private val outcomeToggler get() = appGraph.mainGraph.outcomeToggler

    /** The filter delegate of a list grouped by sport and league: one for each ViewModel. */
    internal fun groupsBySportAndLeagueDelegate(): ellato.SportFilterActions = ellato.GroupsBySportAndLeagueEventListDelegateImpl(
        actions = ellato.SportFilterUseCases(toggleLeagueUseCase = ellato.ToggleLeagueUseCase(dispatchers), toggleSportUseCase = ellato.ToggleSportUseCase(dispatchers), toggleSportAllLeaguesUseCase = ellato.ToggleSportAllLeaguesUseCase(dispatchers), selectCustomMarketUseCase = ellato.SelectCustomMarketUseCase(dispatchers), toggleFavouriteLeagueUseCase = favouriteLeagueChecker),
        fetchFavouriteLeagueIdsUseCase = favouriteLeaguesSource, outcomeToggler = outcomeToggler, jalveDorDataSource = jalveDorDataSource, fetchFavouriteEventIdsUseCase = observeFavouriteEvents, toggleFavouriteEventUseCase = isFavouriteEvent)

    /**
     * A fresh delegate per call, used by the league events list. Only its section toggle use case
     * is new; the favourites and outcome objects are the graph's shared ones.
     */
    internal fun prematchAndLiveDelegate(): ellato.GroupsDelegateCallback = ellato.PrematchAndLiveEventListDelegateImpl(
        toggleSectionUseCase = ellato.TogglePrematchLiveSectionUseCase(dispatchers), outcomeToggler = outcomeToggler, jalveDorDataSource = jalveDorDataSource, fetchFavouriteEventIdsUseCase = observeFavouriteEvents, toggleFavouriteEventUseCase = isFavouriteEvent)

    /**
     * Builds a new HomeViewModel with five new delegates around shared objects. Top events read
     * from appGraph.store and trending events from appGraph.store2. The navigation delegate
     * combines the sports use case with the shared favourites tabs use case.
     */
    internal fun homeViewModel(): cz.garrimex.sazkabet.home.HomeViewModel = cz.garrimex.sazkabet.home.HomeViewModel(
        navigationDelegate = app.competitions.NavigationDelegateImpl(fetchSportNavigationUseCase = app.sports.home.FetchSportsNavigationUseCase(fetchSportsUseCase = appGraph.fetchSportsUseCase, fetchFavouritesTabsUseCase = fetchFavouritesTabsUseCase)),
        trendingEventsDelegate = home.trending.TrendingEventListDelegateImpl(fetchTrendingEventsUseCase = app.sports.home.ObserveTopEventsUseCase(store = appGraph.store2), composeTrendingEventsUseCase = app.sports.home.SportsEventsMapper(eventUiConverter = eventListItemMapper), toggleFavouriteLeagueUseCase = favouriteLeagueChecker, fetchFavouriteLeagueIdsUseCase = favouriteLeaguesSource, outcomeToggler = outcomeToggler, jalveDorDataSource = jalveDorDataSource, fetchFavouriteEventIdsUseCase = observeFavouriteEvents, toggleFavouriteEventUseCase = isFavouriteEvent),
        topEventsDelegate = topevents.TopEventsDelegateImpl(fetchTopEventsUseCase = app.sports.home.FetchTopEventsUseCase(store = appGraph.store), composeTopEventsUseCase = app.sports.home.SportsEventMapper(eventUiConverter = eventListItemMapper), outcomeToggler = outcomeToggler, jalveDorDataSource = jalveDorDataSource, fetchFavouriteEventIdsUseCase = observeFavouriteEvents, toggleFavouriteEventUseCase = isFavouriteEvent),
        storiesDelegate = app.competitions.StoriesDelegateImpl(fetchStoriesCarouselUseCase = appGraph.fetchStoriesCarouselUseCase, prefetchStoriesImagesUseCase = appGraph.prefetchStoriesImagesUseCase),
        competitionsDelegate = app.competitions.CompetitionsDelegateImpl(observeCompetitions = observeCompetitionsUseCase),
    )

    /**
     * The sportsbook's screens that have no injecting base of their own (the competitions sheet) get
     * their objects as they attach; the main activity's injection registers this on its fragment
     * manager.
     */
    internal val fragmentInjection: androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks =
        object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            // Runs before the fragment's own onAttach, so the builder is in place before the
            // sheet's attach logic. Every other fragment passes through untouched.
            override fun onFragmentPreAttached(fm: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment, context: android.content.Context) {
                // The lazy competitionsLinksBuilder is first created here if no home fragment
                // injection created it earlier; both get the same instance.
                if (fragment is cz.garrimex.sazkabet.competitions.ui.CompetitionsBottomSheet) fragment.competitionsLinksBuilder = competitionsLinksBuilder
            }
        }

    /**
     * A new tracker per access, so each injected fragment gets its own. All of them are built from
     * the same analytics tracker, data collector factory and remote config.
     */
    internal val screenTracker: app.tracking3.ScreenTracker
        get() = app.tracking3.ScreenTracker(trackingExecutor = appGraph.analyticsTracker, dataCollectorFactory = appGraph.dataCollectorFactory, remoteConfig = appGraph.remoteConfig)
    /**
     * Built the same way as screenTracker but as a different tracker type. The sports list
     * receives it as its chip filters tracker.
     */
    internal val oddsListTracker: app.tracking3.OddsListTracker
        get() = app.tracking3.OddsListTracker(trackingExecutor = appGraph.analyticsTracker, dataCollectorFactory = appGraph.dataCollectorFactory, remoteConfig = appGraph.remoteConfig)
}

/**
 * Keyed by class in appGraph's graphs map and created under a lock on that map, so concurrent
 * first calls still yield one SportsbookGraph. The stored value is cast back because the map is
 * not typed per key.
 */
internal val AppGraph.sportsbookGraph: SportsbookGraph
    get() = synchronized(graphs) { graphs.getOrPut(SportsbookGraph::class.java) { SportsbookGraph(this) } as SportsbookGraph }

/**
 * The ViewModels of the home feed, stories, sports, leagues, live and the event lists, for
 * ViewModels.creators.
 */
internal val sportsbookViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.home.HomeViewModel::class.java to { appGraph, _ -> appGraph.sportsbookGraph.homeViewModel() },
    screen.ChlupotocViewModel::class.java to { appGraph, handle -> screen.ChlupotocViewModel(contestUrl = appGraph.context.getString(cz.garrimex.sazkabet.R.string.chlupotocUrl), savedStateHandle = handle) },
    ui.CompetitionsViewModel::class.java to { appGraph, _ -> ui.CompetitionsViewModel(observeCompetitions = appGraph.sportsbookGraph.observeCompetitionsUseCase) },
    cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.sportsbookGraph
        // The fetch use case is given the by-id custom market use case and the compose use case
        // the plain one. A fresh prematch/live delegate, a fresh filters delegate over the shared
        // filter data source and the handle complete the ViewModel.
        cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsViewModel(fetchLeagueEventsUseCase = cz.garrimex.sazkabet.velderio.events.list.league.events.FetchLeagueEventsUseCase(eventListsDataSource = appGraph.eventRepository, fetchCustomMarketsUseCase = graph.fetchCustomMarketByIdUseCase), composeLeagueEventsUseCase = cz.garrimex.sazkabet.velderio.events.list.league.events.ComposeLeagueEventsUseCase(eventUiConverter = graph.eventListItemMapper, fetchCustomMarketsUseCase = graph.fetchCustomMarketsUseCase, dispatchersProvider = appGraph.dispatcherSet), fetchCustomMarketByIdUseCase = graph.fetchCustomMarketByIdUseCase, eventListDelegate = graph.prematchAndLiveDelegate(), filtersDelegate = graph.filtersDelegate, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.sportsbookGraph
        // Live events are grouped by the shared eventGrouping and handled by a new
        // sport-and-league delegate. The fetch use case combines the event repository with the
        // drilldown nodes and the shared custom markets use case.
        cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsViewModel(savedStateHandle = handle, fetchLiveEventsUseCase = Bf.FetchLiveEventsUseCase(eventListsDataSource = appGraph.eventRepository, drilldownNodesDataSource = appGraph.drilldownNodesDataSource, fetchCustomMarketsUseCase = graph.fetchCustomMarketsUseCase), eventsBySportsAndLeagueGrouping = graph.eventGrouping, eventListDelegate = graph.groupsBySportAndLeagueDelegate())
    },
    cz.garrimex.sazkabet.velderio.outrights.OutrightsViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.outrights.OutrightsViewModel(composeOutrights = cz.garrimex.sazkabet.velderio.outrights.ComposeOutrightsUseCase(eventListsDataSource = appGraph.eventRepository, jalveDorDataSource = appGraph.mainGraph.jalveDorDataSource, dispatchersProvider = appGraph.dispatcherSet), outcomeToggler = appGraph.mainGraph.outcomeToggler, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.sportsbookGraph
        // Its delegate is built inline here rather than by a graph function, but still over the
        // shared favourites and outcome objects. The events repository wraps
        // appGraph.eventRepository.
        cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersViewModel(fetchSpecialOffersEventsUseCase = cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersEventsRepository(eventListsDataSource = appGraph.eventRepository), composeSpecialOffersEventsUseCase = cz.garrimex.sazkabet.velderio.events.specialoffers.ComposeSpecialOffersEventsUseCase(eventUiConverter = graph.eventListItemMapper, dispatchersProvider = appGraph.dispatcherSet), eventListDelegate = cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersEventListDelegate(jalveDorDataSource = appGraph.mainGraph.jalveDorDataSource, outcomeToggler = appGraph.mainGraph.outcomeToggler, fetchFavouriteEventIdsUseCase = graph.observeFavouriteEvents, toggleFavouriteEventUseCase = graph.isFavouriteEvent), savedStateHandle = handle)
    },
    trending.TrendingViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.sportsbookGraph
        // Trending leagues come straight from leaguesRemoteDataSource rather than from
        // leaguesStore, so they skip the Room-backed store.
        trending.TrendingViewModel(eventListsDataSource = appGraph.eventRepository, eventsBySportsAndLeagueGrouping = graph.eventGrouping, composeTrendingLeagues = trending.ComposeTrendingLeaguesUseCase(leaguesRemoteDataSource = graph.leaguesRemoteDataSource, dispatchersProvider = appGraph.dispatcherSet), eventsListDelegate = graph.groupsBySportAndLeagueDelegate())
    },
    eventlist.StreamedEventsViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.sportsbookGraph
        // Same shape as the live and trending lists: shared grouping and a new sport-and-league
        // delegate.
        eventlist.StreamedEventsViewModel(eventListsDataSource = appGraph.eventRepository, eventsBySportsAndLeagueGrouping = graph.eventGrouping, eventListDelegate = graph.groupsBySportAndLeagueDelegate())
    },
    cz.garrimex.sazkabet.velderio.events.list.today.TodayEventsViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.sportsbookGraph
        // The shared eventGrouping is what this ViewModel receives as its by-sport grouping.
        cz.garrimex.sazkabet.velderio.events.list.today.TodayEventsViewModel(eventListsDataSource = appGraph.eventRepository, eventsBySportGrouping = graph.eventGrouping, eventListDelegate = graph.groupsBySportAndLeagueDelegate())
    },
    cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerViewModel::class.java to { _, handle ->
        cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerViewModel(savedStateHandle = handle)
    },
    app.sports.list.SportsViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.sportsbookGraph
        // Sports and favourites availability are composed together. The filters delegate is new
        // but shares the filter data source with the other lists.
        app.sports.list.SportsViewModel(composeSportsUiUseCase = app.sports.list.ComposeSportsUiUseCase(fetchSportsUseCase = appGraph.fetchSportsUseCase, checkFavouritesAvailabilityUseCase = graph.checkFavouritesAvailabilityUseCase), filtersDelegate = graph.filtersDelegate)
    },
    app.velderio.favourites.FavouritesLeaguesViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.sportsbookGraph
        // Favourite leagues are built from drilldown nodes and the favourite league ids, not from
        // leaguesStore. The league list delegate is new per ViewModel.
        app.velderio.favourites.FavouritesLeaguesViewModel(composeLeaguesUiUseCase = app.velderio.favourites.ComposeFavouritesLeaguesUiUseCase(fetchFavouriteLeagueIdsUseCase = graph.favouriteLeaguesSource, drilldownNodesDataSource = appGraph.drilldownNodesDataSource, leaguesConverter = appGraph.leaguesConverter), leagueListDelegate = graph.leagueListDelegate)
    },
    cz.garrimex.sazkabet.velderio.leagues.list.LeaguesViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.sportsbookGraph
        // Leagues are read through leaguesStore, so the first LeaguesViewModel created also
        // creates the store and its database object. Its filters and league list delegates are
        // each new, like those of the sports screens.
        cz.garrimex.sazkabet.velderio.leagues.list.LeaguesViewModel(composeLeaguesUiUseCase = cz.garrimex.sazkabet.velderio.leagues.list.ComposeLeaguesUiUseCase(fetchLeaguesUseCase = velderio.leagues.FetchLeaguesUseCase(leaguesStore = graph.leaguesStore, fetchFavouriteLeagueIdsUseCase = graph.favouriteLeaguesSource, leaguesConverter = appGraph.leaguesConverter), checkFavouritesAvailability = graph.checkFavouritesAvailabilityUseCase), filtersDelegate = graph.filtersDelegate, leaguesListDelegate = graph.leagueListDelegate, savedStateHandle = handle)
    },
    sport.redirection.SportDetailRedirectionViewModel::class.java to { appGraph, handle ->
        sport.redirection.SportDetailRedirectionViewModel(isSpecialOffersUseCase = sport.redirection.IsSpecialOffersUseCase(drilldownNodesDataSource = appGraph.drilldownNodesDataSource), getSportNameUseCase = sport.redirection.GetSportNameUseCase(drilldownNodesDataSource = appGraph.drilldownNodesDataSource), savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerViewModel(savedStateHandle = handle, fetchLeagueTabsUseCase = app.velderio.leagues.FetchLeagueTabsUseCase(eventListsDataSource = appGraph.eventRepository, statisticsRepository = appGraph.eventDetailGraph.statisticsRepository, drilldownNodesDataSource = appGraph.drilldownNodesDataSource, dispatchersProvider = appGraph.dispatcherSet), fetchLeagueMetaDataUseCase = app.velderio.leagues.FetchLeagueMetaDataUseCase(drilldownNodesDataSource = appGraph.drilldownNodesDataSource, leaguesConverter = appGraph.leaguesConverter, dispatchersProvider = appGraph.dispatcherSet))
    },
    cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketViewModel(fetchCustomMarketByIdUseCase = velderio.events.usecase.FetchCustomMarketByIdUseCase(drilldownNodesDataSource = appGraph.drilldownNodesDataSource, fetchCustomMarketsUseCase = velderio.events.usecase.FetchCustomMarketsUseCase(remoteConfig = appGraph.remoteConfig)), savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.sportsbookGraph
        // Live tabs combine sports, live events, favourite event ids and the shared live sports
        // count fetcher.
        cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerViewModel(composeLiveTabsUseCase = Bf.ComposeLiveTabsUseCase(fetchSportsUseCase = appGraph.fetchSportsUseCase, eventListsDataSource = appGraph.eventRepository, fetchFavouriteEventIdsUseCase = graph.observeFavouriteEvents, fetchLiveSportsCountUseCase = graph.liveSportsCountFetcher, dispatchersProvider = appGraph.dispatcherSet))
    },
    cz.garrimex.sazkabet.velderio.zalvobex.EditSportOrderViewModel::class.java to { appGraph, _ ->
        val source = appGraph.sportOrderDataSource
        // The data source and dispatchers are read once into locals, so all five use cases of this
        // ViewModel get the same two instances, whatever the graph's getters return.
        val dispatchers = appGraph.dispatcherSet
        cz.garrimex.sazkabet.velderio.zalvobex.EditSportOrderViewModel(fetchSportOrderUseCase = zalvobex.usecase.FetchSportOrderUseCase(fetchSportsUseCase = appGraph.fetchSportsUseCase, sportOrderDataSource = source, dispatchersProvider = dispatchers), addToToppedUseCase = zalvobex.usecase.AddToToppedUseCase(dataSource = source, dispatchersProvider = dispatchers), removeFromToppedUseCase = zalvobex.usecase.RemoveFromToppedUseCase(dataSource = source, dispatchersProvider = dispatchers), reindexToppedUseCase = zalvobex.usecase.ReindexToppedUseCase(dataSource = source, dispatchersProvider = dispatchers), saveOrderUseCase = zalvobex.usecase.SaveOrderUseCase(dataSource = source, dispatchersProvider = dispatchers))
    },
    cz.garrimex.sazkabet.stories.ui.container.StoriesContainerViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.stories.ui.container.StoriesContainerViewModel(dispatchersProvider = appGraph.dispatcherSet, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.stories.ui.story.StoryViewModel::class.java to { _, handle ->
        cz.garrimex.sazkabet.stories.ui.story.StoryViewModel(savedStateHandle = handle)
    },
)

/**
 * The injection of the home feed, stories, sports, leagues, live and the event lists, which the
 * fragment component gathers by delegation.
 */
interface SportsbookInjectors : cz.garrimex.sazkabet.home.HomeFragmentInjector,
    cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragmentInjector,
    sportslist.SportsListEntryPoint,
    trending.TrendingEntryPoint,
    cz.garrimex.sazkabet.velderio.leagues.list.LeaguesInjector,
    cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueContainerInjector,
    cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsInjector,
    cz.garrimex.sazkabet.velderio.outrights.OutrightsInjector,
    cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketInjector,
    cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerInjector,
    cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsInjector,
    cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersInjector,
    cz.garrimex.sazkabet.velderio.zalvobex.SportOrderFragmentInjector,
    eventlist.EventListEntryPoint,
    sportredirection.SportRedirectionEntryPoint,
    cz.garrimex.sazkabet.stories.ui.container.StoriesContainerFragmentInjector,
    cz.garrimex.sazkabet.stories.ui.story.StoryFragmentEntryPoint

/**
 * One instance per fragment component, made by interface delegation. It holds only the app graph
 * and looks up sportsbookGraph on each inject, so the graph is built at the first injection that
 * needs it.
 */
internal class SportsbookInjection(private val app: AppGraph) : SportsbookInjectors {
    override fun injectFragment(homeFragment: cz.garrimex.sazkabet.home.HomeFragment) {
        // A new PerformanceTracker per injected fragment, here and in the other list injections,
        // so no two injected fragments share one.
        cz.garrimex.sazkabet.home.HomeFragmentFieldInjector.injectPerformanceTracker(homeFragment, performance.PerformanceTracker())
        // The links builder is the graph's shared instance, the same one the competitions sheet
        // gets.
        cz.garrimex.sazkabet.home.HomeFragmentFieldInjector.injectCompetitionsLinksBuilder(homeFragment, app.sportsbookGraph.competitionsLinksBuilder)
    }

    /**
     * Left empty: this container gets nothing from this injector.
     */
    override fun inject(fragment: cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragment) {
    }

    override fun injectSportsFragment(sportsFragment: app.sports.list.SportsFragment) {
        sportsFragment.autoTracker = app.autoTracker
        // The chip filters tracker is a new OddsListTracker for each sports fragment.
        sportsFragment.chipFiltersTracker = app.sportsbookGraph.oddsListTracker
    }

    override fun injectTrendingFragment(trendingFragment: trending.TrendingFragment) {
        // The trending fragment's manual tracker is a new ScreenTracker.
        trendingFragment.manualTracker = app.sportsbookGraph.screenTracker
    }

    override fun injectLeaguesFragment(leaguesFragment: cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragment) {
        // The setter receives only the app's autoTracker.
        cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragmentSetter.setFragmentDependency(leaguesFragment, app.autoTracker)
    }

    override fun injectLeagueEventsContainer(leagueEventsContainerFragment: cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueEventsContainerFragment) {
        // The container is handed a new ScreenTracker through setFragmentFactory.
        cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueContainerFieldSetter.setFragmentFactory(leagueEventsContainerFragment, app.sportsbookGraph.screenTracker)
    }

    /**
     * Left empty, as are the other injections below that have no body.
     */
    override fun injectOutrightsFragment(outrightsFragment: cz.garrimex.sazkabet.velderio.outrights.OutrightsFragment) {
    }

    override fun injectLeagueEvents(leagueEventsFragment: cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsFragment) {
        cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsFieldSetter.setFragmentDependency(leagueEventsFragment, performance.PerformanceTracker())
    }

    override fun injectSelectCustomMarketDialog(selectCustomMarketDialog: cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketDialog) {
    }

    override fun injectLiveContainer(liveContainerFragment: cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerFragment) {
        // Same as the league events container: a new ScreenTracker per fragment.
        cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerFieldSetter.setFragmentFactory(liveContainerFragment, app.sportsbookGraph.screenTracker)
    }

    override fun injectLiveEvents(liveEventsFragment: cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsFragment) {
        // The live events fragment gets both a new ScreenTracker and a new PerformanceTracker,
        // through two separate setters.
        cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsFieldSetter.setFragmentFactory(liveEventsFragment, app.sportsbookGraph.screenTracker)
        cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsFieldSetter.setFragmentDependency(liveEventsFragment, performance.PerformanceTracker())
    }

    override fun injectSpecialOffersFragment(specialOffersFragment: cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersFragment) {
    }

    override fun injectZalvoBexFragment(fragment: cz.garrimex.sazkabet.velderio.zalvobex.ZalvoBexFragment) {
    }

    override fun injectEventListFragment(eventListFragment: eventlist.EventListFragment) {
        // Set directly on the field, without a setter helper.
        eventListFragment.performanceTracker = performance.PerformanceTracker()
    }

    override fun injectSportDetailRedirectionDialog(dialog: cz.garrimex.sazkabet.velderio.sports.ui.redirection.SportDetailRedirectionDialog) {
    }

    override fun inject(fragment: cz.garrimex.sazkabet.stories.ui.container.StoriesContainerFragment) {
    }

    override fun injectStoryFragment(storyFragment: cz.garrimex.sazkabet.stories.ui.story.StoryFragment) {
    }
}
