package app.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The bet slip, placing bets, my bets, bet detail and cashout: their objects, created once for the
 * app from the plain `object` modules and the constructors.
 */
internal class BettingGraph(private val appGraph: AppGraph) {
    private val context get() = appGraph.context
    private val dispatchers get() = appGraph.dispatcherSet
    private val mainGraph get() = appGraph.mainGraph

    // The player API (playerBaseUrl): bet slips, placed bets, cashout
    internal val playerMoshi: com.squareup.moshi.Moshi by lazy { app.mivorio.network.MivoRioNetworkModule.provideMoshi() }
    internal val playerApi: app.mivorio.network.MivoRioPlayerApi by lazy { app.mivorio.network.MivoRioNetworkModule.provideBetApi(retrofit = app.mivorio.network.MivoRioNetworkModule.provideRetrofit(configuration = appGraph.mivoRioConfiguration, client = app.mivorio.network.MivoRioNetworkModule.provideOkHttpClient(okHttpClient = appGraph.okHttpClient, interceptors = appGraph.list, authenticator = appGraph.mivoRioAuthenticator), moshi = playerMoshi)) }
    internal val playerClient: app.mivorio.network.PlayerClient by lazy { app.mivorio.network.PlayerClient(playerServices = playerApi, middlewareServices = appGraph.eventsApi, restToWebSocketConnector = appGraph.restToWebSocketConnector, dispatchersProvider = dispatchers, moshi = playerMoshi) }

    // The bet slip and its stakes
    internal val jalveDorDataSource: app.quatalio.JalveDorDataSource by lazy { app.quatalio.JalveDorDataSource(database = mainGraph.jalveDorDatabase, dbConverter = converter.OutcomeEntityMapper(), playerClient = playerClient, placeBetConverter = cz.garrimex.sazkabet.betting.placebet.PlaceBetRequestFactory(currentBetSelector = currentbet.CurrentBetSelector()), jalveDorPreferencesDataSource = mainGraph.jalveDorPreferencesDataSource, dispatchersProvider = dispatchers, manualTracker = mainGraph.screenTracker) }
    internal val akoStakeDataSource: app.stake.ako.AkoStakeDataSource by lazy { app.stake.ako.AkoStakeDataSource(context = context, dispatchersProvider = dispatchers) }
    internal val composeOutcomeItemUseCase: app.betting.jalvedor.ComposeOutcomeItemUseCase by lazy { app.betting.jalvedor.ComposeOutcomeItemUseCase(convertStateFromMiddlewareUseCase = convertStateFromMiddlewareUseCase) }
    internal val convertStateFromMiddlewareUseCase: cybelia.ConvertStateFromMiddlewareUseCase by lazy { cybelia.ConvertStateFromMiddlewareUseCase(eventStateWrapperConverter = appGraph.eventStateWrapperConverter) }
    internal val clearJalveDorUseCase: app.betting.jalvedor.ClearJalveDorUseCase
        get() = app.betting.jalvedor.ClearJalveDorUseCase(jalveDorDataSource = jalveDorDataSource)
    internal val placeBetCheckUseCase: app.betting.jalvedor.PlaceBetCheckUseCase
        get() = app.betting.jalvedor.PlaceBetCheckUseCase(userRepository = mainGraph.userRepository, dispatchersProvider = dispatchers)
    internal val fetchJalveDorTrackingPayloadUseCase: app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase
        get() = app.betting.jalvedor.FetchJalveDorTrackingPayloadUseCase(jalveDorDataSource = jalveDorDataSource, jalveDorPreferences = mainGraph.jalveDorPreferencesDataSource, dispatchersProvider = dispatchers)

    /** A slip screen's own error pager: it holds that screen's queue of errors. */
    internal fun bettingErrorPresenter() = app.betting.errors.BettingErrorPresenter(
        bettingErrorPager = app.betting.errors.BettingErrorPager(hasNonCombinableOutcomesUseCase = app.alleto.HasNonCombinableOutcomesUseCase(jalveDorDataSource = jalveDorDataSource), hasSuspendedOutcomesUseCase = app.alleto.HasSuspendedOutcomesUseCase(jalveDorDataSource = jalveDorDataSource)),
        sideEffects = app.betting.errors.BettingErrorSideEffects(deleteSuspendedOutcomesUseCase = app.alleto.JalveDorClearUseCase(jalveDorDataSource = jalveDorDataSource)),
    )

    /** A screen's own bet placement: it holds that screen's placement state. */
    internal fun placeBetDelegate() = placebet.delegate.PlaceBetDelegateImpl(
        placeBetUseCase = app.betting.metadata.PlaceBetUseCase(jalveDorDataSource = jalveDorDataSource, akoStakeDataSource = akoStakeDataSource, combinatorStakesDao = mainGraph.jalveDorDatabase.combinatorDao, userRepository = mainGraph.userRepository, insertFavouriteEventsUseCase = favourites.usecase.RemoveBrideNia(brideNiaDataSource = appGraph.eventDetailGraph.favouriteEventsRepository), dispatchersProvider = dispatchers),
        composeBetMetadataUseCase = app.betting.metadata.ComposeBetMetadataUseCase(akoStakeDataSource = akoStakeDataSource, jalveDorDataSource = jalveDorDataSource, combinatorStakesDao = mainGraph.jalveDorDatabase.combinatorDao, dispatchersProvider = dispatchers),
        deleteJalveDorUseCase = clearJalveDorUseCase,
        placeBetErrorConverter = placebet.delegate.PlaceBetErrorConverter(),
    )

    // Placed bets: listed page by page into the paging database, detail and cashout
    internal val betsDataSource: betting.evtavio.BetsDataSource by lazy { betting.evtavio.BetsDataSource(playerClient = playerClient, playerBetsConverter = betting.evtavio.PlayerBetsConverter(convertStateFromMiddlewareUseCase = convertStateFromMiddlewareUseCase), dispatchersProvider = dispatchers) }
    internal val betsRepository: betting.evtavio.BetsRepository by lazy { betting.evtavio.BetsRepository(betsRemoteMediatorFactory = paging.BetsMediatorFactory(betsDataSource = betsDataSource, evtaVioPagingDatabase = mainGraph.evtaVioPagingDatabase), sportsDataClient = appGraph.sportsDataClient, dispatchersProvider = dispatchers) }
    internal val getBetDetailsUseCase: cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase
        get() = cz.garrimex.sazkabet.betting.betdetails.GetBetDetailsUseCase(betsDataSource = betsDataSource, sportsDataClient = appGraph.sportsDataClient)
    internal val checkUserStateUseCase: cz.garrimex.sazkabet.betting.evtavio.container.usecases.CheckUserStateUseCase
        get() = cz.garrimex.sazkabet.betting.evtavio.container.usecases.CheckUserStateUseCase(userRepository = mainGraph.userRepository)

    internal val purchaseTracker: app.tracking3.PurchaseTracker by lazy { app.tracking3.PurchaseTracker(trackingExecutor = appGraph.analyticsTracker, dataCollectorFactory = appGraph.dataCollectorFactory, remoteConfig = appGraph.remoteConfig) }
    internal val betShareHelper: share.BetShareHelper by lazy { share.BetShareHelper(versionName = context.getString(StringIds.AppVersionName)) }
}

internal val AppGraph.bettingGraph: BettingGraph
    get() = synchronized(graphs) { graphs.getOrPut(BettingGraph::class.java) { BettingGraph(this) } as BettingGraph }

/**
 * The ViewModels of the bet slip, the bet-slip popups, placing bets, my bets, bet detail and
 * cashout, for ViewModels.creators.
 */
internal val bettingViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerViewModel::class.java to { app, _ ->
        val graph = app.bettingGraph
        cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerViewModel(fetchJalveDorTrackingPayloadUseCase = graph.fetchJalveDorTrackingPayloadUseCase, checkEmptyJalveDorUseCase = app.betting.jalvedor.CheckEmptyJalveDorUseCase(jalveDorDataSource = graph.jalveDorDataSource), deleteJalveDorUseCase = graph.clearJalveDorUseCase)
    },
    app.jalvedor.ako.JalveDorAkoViewModel::class.java to { app, _ ->
        val graph = app.bettingGraph
        app.jalvedor.ako.JalveDorAkoViewModel(composeAkoItemsUseCase = app.betting.jalvedor.ComposeAkoItemsUseCase(jalveDorDataSource = graph.jalveDorDataSource, akoStakeDataSource = graph.akoStakeDataSource, currentBetSelector = currentbet.CurrentBetSelector(), composeOutcomeItemUseCase = graph.composeOutcomeItemUseCase, dispatchersProvider = app.dispatcherSet), deleteOutcomeUseCase = app.betting.jalvedor.RemoveOutcomeUseCase(jalveDorDataSource = graph.jalveDorDataSource), placeBetCheckUseCase = graph.placeBetCheckUseCase, fetchJalveDorTrackingPayloadUseCase = graph.fetchJalveDorTrackingPayloadUseCase, stakeController = app.stake.ako.AkoStakeController(stakeDataSource = graph.akoStakeDataSource), bettingErrorHandler = graph.bettingErrorPresenter())
    },
    app.betting.QuickJalveDorViewModel::class.java to { app, _ ->
        val graph = app.bettingGraph
        app.betting.QuickJalveDorViewModel(composeQuickJalveDorUseCase = app.betting.ComposeQuickJalveDorUseCase(jalveDorDataSource = graph.jalveDorDataSource, akoStakeDataSource = graph.akoStakeDataSource, composeOutcomeItemUseCase = graph.composeOutcomeItemUseCase, dispatchersProvider = app.dispatcherSet), deleteJalveDorUseCase = graph.clearJalveDorUseCase, placeBetCheckUseCase = graph.placeBetCheckUseCase, stakeController = app.stake.ako.AkoStakeController(stakeDataSource = graph.akoStakeDataSource), bettingErrorPager = graph.bettingErrorPresenter(), placeBetDelegateImpl = graph.placeBetDelegate())
    },
    talvilor.TalviLorViewModel::class.java to { app, _ ->
        val graph = app.bettingGraph
        talvilor.TalviLorViewModel(composeTalviLorUseCase = talvilor.ComposeTalviLorUseCase(jalveDorDataSource = graph.jalveDorDataSource, akoStakeDataSource = graph.akoStakeDataSource, currentBetSelector = currentbet.CurrentBetSelector(), dispatchersProvider = app.dispatcherSet))
    },
    cz.garrimex.sazkabet.betting.placebet.PlaceBetViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.betting.placebet.PlaceBetViewModel(savedStateHandle = handle, placeBetDelegate = app.bettingGraph.placeBetDelegate())
    },
    cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel::class.java to { app, handle ->
        val database = app.mainGraph.evtaVioPagingDatabase
        cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioViewModel(getEvtaVioCountUseCase = cz.garrimex.sazkabet.betting.evtavio.container.usecases.GetEvtaVioCountUseCase(valnoNiaPagingDao = database.settledBetDao(), unsettledBetsPagingDao = database.unsettledBetDao(), remoteKeysDao = database.betsRemoteKeyDao()), checkUserState = app.bettingGraph.checkUserStateUseCase, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsViewModel(betsPagedDataSource = app.bettingGraph.betsRepository, unsettledBetsPagingDao = app.mainGraph.evtaVioPagingDatabase.unsettledBetDao(), savedStateHandle = handle)
    },
    app.valnonia.ValnoNiaViewModel::class.java to { app, _ ->
        app.valnonia.ValnoNiaViewModel(valnoNiaPagingDao = app.mainGraph.evtaVioPagingDatabase.settledBetDao(), betsDataSource = app.bettingGraph.betsRepository)
    },
    cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerViewModel::class.java to { app, handle ->
        val database = app.mainGraph.evtaVioPagingDatabase
        cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerViewModel(savedStateHandle = handle, composeBetDetailsContainerUseCase = cz.garrimex.sazkabet.betting.betdetails.container.ComposeBetDetailsContainerUseCase(valnoNiaPagingDao = database.settledBetDao(), unsettledBetsPagingDao = database.unsettledBetDao(), remoteKeysDao = database.betsRemoteKeyDao(), betsDataSource = app.bettingGraph.betsDataSource, dispatchersProvider = app.dispatcherSet), checkUserState = app.bettingGraph.checkUserStateUseCase)
    },
    cz.garrimex.sazkabet.betting.betdetails.BetDetailsViewModel::class.java to { app, handle ->
        val graph = app.bettingGraph
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsViewModel(savedStateHandle = handle, userRepository = app.mainGraph.userRepository, getBetDetails = graph.getBetDetailsUseCase, deleteJalveDorUseCase = graph.clearJalveDorUseCase, jalveDorDataSource = graph.jalveDorDataSource, betAgainOutcomeComposer = telvefen.BetAgainOutcomeComposer())
    },
    app.betting.cashout.CashoutDialogViewModel::class.java to { app, handle ->
        val graph = app.bettingGraph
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
    cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentInjector

internal class BettingInjection(private val app: AppGraph) : BettingInjectors {
    override fun inject(fragment: cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerFragment) {
        cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerSetters.setDetailsHandler(fragment, app.mainGraph.screenTracker)
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragment) {
        cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragmentInjector.setViewModelFactory(fragment, app.mainGraph.screenTracker)
        cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragmentInjector.setSecondaryFactory(fragment, app.bettingGraph.purchaseTracker)
    }

    override fun inject(fragment: cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioFragment) {
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragment) {
        cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragmentInjector.setViewModelFactory(fragment, app.mainGraph.screenTracker)
    }

    override fun inject(fragment: cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragment) {
    }

    override fun inject(fragment: cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragment) {
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentSetters.setDetailsHandler(fragment, app.bettingGraph.betShareHelper)
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentSetters.setDetailsCallback(fragment, app.mainGraph.screenTracker)
    }
}

/**
 * The slip's screens that have no injecting base of their own (the AKO tab, the quick slip, the
 * cashout dialog) get their trackers as they attach, as an entry point's generated base would
 * give them. The activity's injection registers this on its fragment manager.
 */
internal fun AppGraph.bettingFragmentInjection(): FragmentManager.FragmentLifecycleCallbacks =
    object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            when (fragment) {
                is app.jalvedor.ako.JalveDorAkoFragment -> fragment.manualTracker = mainGraph.screenTracker
                is app.betting.QuickJalveDorFragment -> {
                    fragment.manualTracker = mainGraph.screenTracker
                    fragment.purchaseTracker = bettingGraph.purchaseTracker
                }
                is cz.garrimex.sazkabet.betting.cashout.CashoutDialogFragment -> fragment.manualTracker = mainGraph.screenTracker
            }
        }
    }

/** Registers the injection of the slip's screens without an injecting base on the activity. */
internal fun AppGraph.registerBettingFragmentInjection(activity: FragmentActivity) {
    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(bettingFragmentInjection(), true)
}
