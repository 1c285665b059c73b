/*
 * Wires the bet slip, bet placement, placed-bets lists, bet detail, cashout and favourite event
 * lists to their data sources and use cases. BettingGraph holds three kinds of member: lazy values
 * built once and shared by every screen, getters that build a new object on each read, and
 * functions that build a stateful helper for one screen. bettingViewModels maps each ViewModel
 * class to a lambda that builds it from an AppGraph and the screen's SavedStateHandle. Most
 * lambdas reach BettingGraph through the AppGraph.bettingGraph extension, which creates the graph
 * on first use and caches it. BettingInjection implements the fragment injector interfaces and
 * hands trackers and the share helper to fragments when they call it.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The bet slip, placing bets, my bets, bet detail and cashout: their objects, created once for the
 * app from the plain `object` modules and the constructors.
 */
internal class BettingGraph(private val appGraph: AppGraph) {
    /**
     * These three are getters with no backing field, so each read goes back to appGraph. Nothing
     * from appGraph is copied into this graph when it is built.
     */
    private val context get() = appGraph.context
    private val dispatchers get() = appGraph.dispatcherSet
    private val mainGraph get() = appGraph.mainGraph


    // The bet slip and its stakes
    internal val jalveDorDataSource: app.quatalio.JalveDorDataSource
        get() = mainGraph.jalveDorDataSource
    /**
     * The lazy value makes this one stake source per graph. The ako slip, the quick slip, the
     * preview and bet placement all read and write the same stakes through it.
     */
    internal val akoStakeDataSource: app.stake.ako.AkoStakeDataSource by lazy { app.stake.ako.AkoStakeDataSource(context = context, dispatchersProvider = dispatchers) }
    /**
     * This can name convertStateFromMiddlewareUseCase, declared below, because the lazy block runs
     * only on first access, after the constructor has finished. An eager initializer here would
     * read that field before it was assigned.
     */
    internal val composeOutcomeItemUseCase: app.betting.jalvedor.ComposeOutcomeItemUseCase by lazy { app.betting.jalvedor.ComposeOutcomeItemUseCase(convertStateFromMiddlewareUseCase = convertStateFromMiddlewareUseCase) }
    /**
     * This single converter is shared by the outcome items of the slip and by PlayerBetsConverter
     * inside betsDataSource, so both turn middleware event states into the same form.
     */
    internal val convertStateFromMiddlewareUseCase: cybelia.ConvertStateFromMiddlewareUseCase by lazy { cybelia.ConvertStateFromMiddlewareUseCase(eventStateWrapperConverter = appGraph.eventStateWrapperConverter) }
    /**
     * Because this is a getter and not lazy, each read builds a new ClearJalveDorUseCase. Every
     * instance wraps the same slip data source from mainGraph, so clearing through any of them
     * empties the one slip.
     */
    internal val clearJalveDorUseCase: app.betting.jalvedor.ClearJalveDorUseCase
        get() = app.betting.jalvedor.ClearJalveDorUseCase(jalveDorDataSource = jalveDorDataSource)
    /**
     * A new check is built on each read. Several slip ViewModels take one, but all of them ask the
     * same userRepository.
     */
    internal val placeBetCheckUseCase: app.betting.jalvedor.PlaceBetCheckUseCase
        get() = app.betting.jalvedor.PlaceBetCheckUseCase(userRepository = mainGraph.userRepository, dispatchersProvider = dispatchers)
    /**
     * A new use case is built on each read. It combines the slip contents with the slip
     * preferences from mainGraph, the same preferences that JalveDorSettingsViewModel edits.
     */
    internal val fetchJalveDorTrackingPayloadUseCase: app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase
        get() = app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase(jalveDorDataSource = jalveDorDataSource, jalveDorPreferences = mainGraph.jalveDorPreferencesDataSource, dispatchersProvider = dispatchers)

    /** A slip screen's own error pager: it holds that screen's queue of errors. */
    internal fun bettingErrorPresenter() = app.betting.errors.BettingErrorPresenter(
        bettingErrorPager = app.betting.errors.BettingErrorPager(hasNonCombinableOutcomesUseCase = app.alleto.HasNonCombinableOutcomesUseCase(jalveDorDataSource = jalveDorDataSource), hasSuspendedOutcomesUseCase = app.alleto.HasSuspendedOutcomesUseCase(jalveDorDataSource = jalveDorDataSource)),
        sideEffects = app.betting.errors.BettingErrorSideEffects(deleteSuspendedOutcomesUseCase = app.alleto.JalveDorClearUseCase(jalveDorDataSource = jalveDorDataSource)),
    )

    /** A screen's own bet placement: it holds that screen's placement state. */
    internal fun placeBetDelegate() = placebet.delegate.PlaceBetDelegateImpl(
        placeBetUseCase = app.betting.metadata.PlaceBetUseCase(jalveDorDataSource = jalveDorDataSource, akoStakeDataSource = akoStakeDataSource, combinatorStakesDao = mainGraph.jalveDorDatabase.combinatorDao, userRepository = mainGraph.userRepository, insertFavouriteEventsUseCase = favourites.usecase.AddFavouriteEvents(favouriteEventsDataSource = appGraph.eventDetailGraph.favouriteEventsRepository), dispatchersProvider = dispatchers),
        composeBetMetadataUseCase = app.betting.metadata.ComposeBetMetadataUseCase(akoStakeDataSource = akoStakeDataSource, jalveDorDataSource = jalveDorDataSource, combinatorStakesDao = mainGraph.jalveDorDatabase.combinatorDao, dispatchersProvider = dispatchers),
        deleteJalveDorUseCase = clearJalveDorUseCase,
        placeBetErrorConverter = placebet.delegate.PlaceBetErrorConverter(),
    )

    // Placed bets: listed page by page into the paging database, detail and cashout
    internal val betsDataSource: betting.evtavio.BetsDataSource by lazy { betting.evtavio.BetsDataSource(playerClient = appGraph.bettingPlayerGraph.playerClient, playerBetsConverter = betting.evtavio.PlayerBetsConverter(convertStateFromMiddlewareUseCase = convertStateFromMiddlewareUseCase), dispatchersProvider = dispatchers) }
    /**
     * The repository is built once and shared by the unsettled and settled lists. Its mediator
     * factory pairs betsDataSource, which fetches pages from the player client, with the paging
     * database those lists' DAOs read. betsDataSource is also lazy, so detail, cashout and the
     * lists all use one instance.
     */
    internal val betsRepository: betting.evtavio.BetsRepository by lazy { betting.evtavio.BetsRepository(betsRemoteMediatorFactory = paging.BetsMediatorFactory(betsDataSource = betsDataSource, evtaVioPagingDatabase = mainGraph.evtaVioPagingDatabase), sportsDataClient = appGraph.sportsDataClient, dispatchersProvider = dispatchers) }
    /**
     * Each read builds a new use case. The first read of any of these bet members creates
     * betsDataSource, and creating betsDataSource reads appGraph.bettingPlayerGraph.playerClient.
     */
    internal val getBetDetailsUseCase: cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase
        get() = cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase(betsDataSource = betsDataSource, sportsDataClient = appGraph.sportsDataClient)
    /**
     * A new use case over mainGraph.userRepository is built on each read. The placed-bets
     * container and the bet detail container each receive one.
     */
    internal val checkUserStateUseCase: cz.garrimex.sazkabet.betting.evtavio.container.usecases.CheckUserStateUseCase
        get() = cz.garrimex.sazkabet.betting.evtavio.container.usecases.CheckUserStateUseCase(userRepository = mainGraph.userRepository)

    // Favourites: the favourite events' lists, grouped by sport and league like the other event lists
    internal val fetchFavouriteEventsUseCase: velderio.favourites.FetchFavouriteEventsUseCase
        get() = velderio.favourites.FetchFavouriteEventsUseCase(eventRepository = appGraph.eventRepository, observeFavouriteEvents = appGraph.sportsbookGraph.observeFavouriteEvents)
    /**
     * Each read builds a new grouping with its own mapper and CustomMarketSelector. Which custom
     * markets it offers comes from remoteConfig through FetchCustomMarketsUseCase.
     */
    internal val eventGrouping: velderio.events.grouping.EventGrouping
        get() = velderio.events.grouping.EventGrouping(eventUiConverter = velderio.events.grouping.EventListItemMapper(marketSelector = velderio.events.grouping.CustomMarketSelector()), fetchCustomMarketsUseCase = velderio.events.usecase.FetchCustomMarketsUseCase(remoteConfig = appGraph.remoteConfig), dispatchersProvider = dispatchers)

    /** A list's own sport and league filter: it holds that list's selection. */
    internal fun sportFilterActions(): ellato.SportFilterActions = ellato.GroupsBySportAndLeagueEventListDelegateImpl(
        actions = ellato.SportFilterUseCases(toggleLeagueUseCase = ellato.ToggleLeagueUseCase(dispatchersProvider = dispatchers), toggleSportUseCase = ellato.ToggleSportUseCase(dispatchersProvider = dispatchers), toggleSportAllLeaguesUseCase = ellato.ToggleSportAllLeaguesUseCase(dispatchersProvider = dispatchers), selectCustomMarketUseCase = ellato.SelectCustomMarketUseCase(dispatchersProvider = dispatchers), toggleFavouriteLeagueUseCase = appGraph.sportsbookGraph.favouriteLeagueChecker),
        fetchFavouriteLeagueIdsUseCase = appGraph.sportsbookGraph.favouriteLeaguesSource,
        outcomeToggler = betting.jalvedor.outcome.OutcomeTogglerImpl(jalveDorDataSource = jalveDorDataSource),
        jalveDorDataSource = jalveDorDataSource,
        fetchFavouriteEventIdsUseCase = appGraph.sportsbookGraph.observeFavouriteEvents,
        toggleFavouriteEventUseCase = favourites.usecase.IsFavouriteEvent(favouriteEventsDataSource = appGraph.eventDetailGraph.favouriteEventsRepository),
    )

    /**
     * The version name is read from the context's strings once, on first access. Every
     * BetDetailsFragment then gets this same helper instance.
     */
    internal val betShareHelper: share.BetShareHelper by lazy { share.BetShareHelper(versionName = context.getString(StringIds.AppVersionName)) }
}

/**
 * The lock on graphs lets only one thread build BettingGraph, and later calls get the cached one.
 * The class key means the value stored under it is always a BettingGraph, so the cast holds. Each
 * read takes the lock, which is why the lambdas below keep the result in a local graph instead of
 * reading this property repeatedly.
 */
internal val AppGraph.bettingGraph: BettingGraph
    get() = synchronized(graphs) { graphs.getOrPut(BettingGraph::class.java) { BettingGraph(this) } as BettingGraph }

/**
 * The ViewModels of the bet slip, the bet-slip popups, placing bets, my bets, bet detail and
 * cashout, for ViewModels.creators.
 */
internal val bettingViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.betting.placebet.PlaceBetErrorViewModel::class.java to { _, _ -> cz.garrimex.sazkabet.betting.placebet.PlaceBetErrorViewModel() },
    cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerViewModel::class.java to { appGraph, _ ->
        cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerViewModel(fetchFavouritesTabsUseCase = appGraph.sportsbookGraph.fetchFavouritesTabsUseCase)
    },
    favourites.events2.FavouriteEventsViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // The sportFilterActions() call builds this ViewModel its own filter state. Its league and
        // sport selection is therefore not shared with the live favourites list, even though both
        // lists draw on the same favourite events.
        favourites.events2.FavouriteEventsViewModel(fetchFavouriteEventsUseCase = graph.fetchFavouriteEventsUseCase, eventsBySportsAndLeagueGrouping = graph.eventGrouping, eventListDelegate = graph.sportFilterActions())
    },
    velderio.favourites.live.FavouriteLiveEventsViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // This is built the same way as FavouriteEventsViewModel, but with separate instances of
        // the grouping and the filter delegate.
        velderio.favourites.live.FavouriteLiveEventsViewModel(fetchFavouriteEventsUseCase = graph.fetchFavouriteEventsUseCase, eventsBySportsAndLeagueGrouping = graph.eventGrouping, eventListDelegate = graph.sportFilterActions())
    },
    cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // The emptiness check is built here rather than in the graph. All three use cases it
        // receives read or clear the same slip data source.
        cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerViewModel(fetchJalveDorTrackingPayloadUseCase = graph.fetchJalveDorTrackingPayloadUseCase, checkEmptyJalveDorUseCase = app.betting.jalvedor.CheckEmptyJalveDorUseCase(jalveDorDataSource = graph.jalveDorDataSource), deleteJalveDorUseCase = graph.clearJalveDorUseCase)
    },
    app.jalvedor.ako.JalveDorAkoViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // The stake controller and ComposeAkoItemsUseCase both take graph.akoStakeDataSource, so a
        // stake entered through the controller is the stake the composed items show. Each
        // ViewModel gets a new CurrentBetSelector and its own error presenter.
        app.jalvedor.ako.JalveDorAkoViewModel(composeAkoItemsUseCase = app.betting.jalvedor.ComposeAkoItemsUseCase(jalveDorDataSource = graph.jalveDorDataSource, akoStakeDataSource = graph.akoStakeDataSource, currentBetSelector = currentbet.CurrentBetSelector(), composeOutcomeItemUseCase = graph.composeOutcomeItemUseCase, dispatchersProvider = appGraph.dispatcherSet), deleteOutcomeUseCase = app.betting.jalvedor.RemoveOutcomeUseCase(jalveDorDataSource = graph.jalveDorDataSource), placeBetCheckUseCase = graph.placeBetCheckUseCase, fetchJalveDorTrackingPayloadUseCase = graph.fetchJalveDorTrackingPayloadUseCase, stakeController = app.stake.ako.AkoStakeController(stakeDataSource = graph.akoStakeDataSource), bettingErrorHandler = graph.bettingErrorPresenter())
    },
    jalvedor.combi.JalveDorCombiViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // Combi stakes are stored through CombiStakeDataSource in the slip database's
        // combinatorDao. PlaceBetUseCase and ComposeBetMetadataUseCase read that same DAO when bet
        // placement composes and sends the bet.
        jalvedor.combi.JalveDorCombiViewModel(composeCombinatorItemsUseCase = app.betting.jalvedor.ComposeCombinatorItemsUseCase(jalveDorDataSource = graph.jalveDorDataSource, composeOutcomeItemUseCase = graph.composeOutcomeItemUseCase), deleteOutcomeUseCase = app.betting.jalvedor.RemoveOutcomeUseCase(jalveDorDataSource = graph.jalveDorDataSource), fetchJalveDorTrackingPayloadUseCase = graph.fetchJalveDorTrackingPayloadUseCase, stakeDataSource = app.stake.CombiStakeDataSource(combinatorStakesDao = appGraph.mainGraph.jalveDorDatabase.combinatorDao, dispatchersProvider = appGraph.dispatcherSet), placeBetCheckUseCase = graph.placeBetCheckUseCase, bettingErrorHandler = graph.bettingErrorPresenter())
    },
    app.selectgroup.SelectCombiGroupViewModel::class.java to { appGraph, handle ->
        app.selectgroup.SelectCombiGroupViewModel(jalveDorDataSource = appGraph.bettingGraph.jalveDorDataSource, composeSelectedCombiGroupsUseCase = app.betting.jalvedor.ComposeSelectedCombiGroupsUseCase(jalveDorDataSource = appGraph.bettingGraph.jalveDorDataSource, dispatchersProvider = appGraph.dispatcherSet), savedStateHandle = handle)
    },
    app.jalvedor.settings.JalveDorSettingsViewModel::class.java to { appGraph, _ ->
        app.jalvedor.settings.JalveDorSettingsViewModel(preferences = appGraph.mainGraph.jalveDorPreferencesDataSource)
    },
    app.betting.QuickJalveDorViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // The quick slip gets both a new error presenter and its own placeBetDelegate, so its
        // placement state is separate from PlaceBetViewModel's. Its stake controller works on the
        // shared ako stake source.
        app.betting.QuickJalveDorViewModel(composeQuickJalveDorUseCase = app.betting.ComposeQuickJalveDorUseCase(jalveDorDataSource = graph.jalveDorDataSource, akoStakeDataSource = graph.akoStakeDataSource, composeOutcomeItemUseCase = graph.composeOutcomeItemUseCase, dispatchersProvider = appGraph.dispatcherSet), deleteJalveDorUseCase = graph.clearJalveDorUseCase, placeBetCheckUseCase = graph.placeBetCheckUseCase, stakeController = app.stake.ako.AkoStakeController(stakeDataSource = graph.akoStakeDataSource), bettingErrorPager = graph.bettingErrorPresenter(), placeBetDelegateImpl = graph.placeBetDelegate())
    },
    talvilor.BetSlipPreviewViewModel::class.java to { appGraph, _ ->
        val graph = appGraph.bettingGraph
        // The preview gets only a compose use case, with no delete, stake or placement members. It
        // reads the same slip and ako stakes that the ako slip edits.
        talvilor.BetSlipPreviewViewModel(composeBetSlipPreviewUseCase = talvilor.ComposeBetSlipPreviewUseCase(jalveDorDataSource = graph.jalveDorDataSource, akoStakeDataSource = graph.akoStakeDataSource, currentBetSelector = currentbet.CurrentBetSelector(), dispatchersProvider = appGraph.dispatcherSet))
    },
    cz.garrimex.sazkabet.betting.placebet.PlaceBetViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.betting.placebet.PlaceBetViewModel(savedStateHandle = handle, placeBetDelegate = appGraph.bettingGraph.placeBetDelegate())
    },
    cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel::class.java to { appGraph, handle ->
        val database = appGraph.mainGraph.evtaVioPagingDatabase
        // The count is taken from the paging database that betsRepository's mediator fills: the
        // settled and unsettled bet DAOs and the remote keys DAO.
        cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel(getEvtaVioCountUseCase = cz.garrimex.sazkabet.betting.evtavio.container.usecases.GetEvtaVioCountUseCase(settledBetsPagingDao = database.settledBetDao(), unsettledBetsPagingDao = database.unsettledBetDao(), remoteKeysDao = database.betsRemoteKeyDao()), checkUserState = appGraph.bettingGraph.checkUserStateUseCase, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsViewModel(betsPagedDataSource = appGraph.bettingGraph.betsRepository, unsettledBetsPagingDao = appGraph.mainGraph.evtaVioPagingDatabase.unsettledBetDao(), savedStateHandle = handle)
    },
    app.valnonia.SettledBetsViewModel::class.java to { appGraph, _ ->
        app.valnonia.SettledBetsViewModel(settledBetsPagingDao = appGraph.mainGraph.evtaVioPagingDatabase.settledBetDao(), betsDataSource = appGraph.bettingGraph.betsRepository)
    },
    cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerViewModel::class.java to { appGraph, handle ->
        val database = appGraph.mainGraph.evtaVioPagingDatabase
        // The container use case reads the same three paging DAOs as the bet count and can also
        // fetch through betsDataSource. The user-state check is a new instance from the graph
        // getter.
        cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerViewModel(savedStateHandle = handle, composeBetDetailsContainerUseCase = cz.garrimex.sazkabet.betting.betdetails.container.ComposeBetDetailsContainerUseCase(settledBetsPagingDao = database.settledBetDao(), unsettledBetsPagingDao = database.unsettledBetDao(), remoteKeysDao = database.betsRemoteKeyDao(), betsDataSource = appGraph.bettingGraph.betsDataSource, dispatchersProvider = appGraph.dispatcherSet), checkUserState = appGraph.bettingGraph.checkUserStateUseCase)
    },
    cz.garrimex.sazkabet.betting.betdetails.BetDetailsViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.bettingGraph
        // Bet again gets the clear use case and the slip data source together with
        // BetAgainOutcomeComposer, so the ViewModel holds what it needs to both empty the slip and
        // fill it.
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsViewModel(savedStateHandle = handle, userRepository = appGraph.mainGraph.userRepository, getBetDetails = graph.getBetDetailsUseCase, deleteJalveDorUseCase = graph.clearJalveDorUseCase, jalveDorDataSource = graph.jalveDorDataSource, betAgainOutcomeComposer = telvefen.BetAgainOutcomeComposer())
    },
    sharedticket.SharedTicketViewModel::class.java to { appGraph, handle ->
        sharedticket.SharedTicketViewModel(savedStateHandle = handle, getBetDetails = appGraph.bettingGraph.getBetDetailsUseCase)
    },
    app.betting.cashout.CashoutDialogViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.bettingGraph
        // CashoutUseCase and the bet details use case both go through the shared betsDataSource,
        // so the dialog fetches the bet and cashes it out through one source.
        app.betting.cashout.CashoutDialogViewModel(savedStateHandle = handle, getBetDetailsUseCase = graph.getBetDetailsUseCase, cashoutUseCase = app.betting.cashout.CashoutUseCase(betsDataSource = graph.betsDataSource))
    },
)

/**
 * The injection of the bet slip's and my bets' screens, which FragmentComponentImpl gathers by
 * delegation.
 */
interface BettingInjectors : cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerInjector,
    cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragmentComponent,
    cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioContainerInjector,
    cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragmentComponent,
    cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerInjector,
    cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentInjector,
    app.jalvedor.settings.JalveDorSettingsEntryPoint,
    cz.garrimex.sazkabet.velderio.favourites.FavouritesInjector

/**
 * Each injection method reads the graphs from app at call time. The first BetDetailsFragment
 * injection can therefore be the point where bettingGraph and betShareHelper are created.
 */
internal class BettingInjection(private val app: AppGraph) : BettingInjectors {
    override fun inject(fragment: cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment) {
        // The slip container fragment receives mainGraph's screen tracker through
        // JalveDorContainerSetters.setDetailsHandler.
        cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerSetters.setDetailsHandler(fragment, app.mainGraph.screenTracker)
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragment) {
        // The place-bet dialog is given two objects, one per setter: mainGraph's screen tracker
        // here and the purchase tracker below, which comes from bettingPlayerGraph rather than
        // from mainGraph.
        cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragmentInjector.setViewModelFactory(fragment, app.mainGraph.screenTracker)
        cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragmentInjector.setSecondaryFactory(fragment, app.bettingPlayerGraph.purchaseTracker)
    }

    override fun inject(fragment: cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioFragment) {
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragment) {
        // The unsettled bets list receives the screen tracker through its injector's
        // setViewModelFactory.
        cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragmentInjector.setViewModelFactory(fragment, app.mainGraph.screenTracker)
    }

    override fun inject(fragment: cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragment) {
    }

    override fun inject(fragment: cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragment) {
        // The share helper comes from the lazy member of bettingGraph, so every bet detail screen
        // shares one helper with the version name read once.
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentSetters.setDetailsHandler(fragment, app.bettingGraph.betShareHelper)
        // The same fragment then receives mainGraph's screen tracker through setDetailsCallback.
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentSetters.setDetailsCallback(fragment, app.mainGraph.screenTracker)
    }

    override fun injectFavouritesContainerFragment(favouritesContainerFragment: cz.garrimex.sazkabet.velderio.favourites.FavouritesContainerFragment) {
    }

    override fun injectSettings(settings: cz.garrimex.sazkabet.betting.jalvedor.ui.betslipsettings.JalveDorSettingsFragment) {
    }
}
