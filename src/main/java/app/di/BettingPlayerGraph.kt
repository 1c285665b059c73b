package app.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The player API the bet slip builds and places bets through and my bets list them from, and the
 * slip's data source over it, which the main graph creates with its database, preferences and
 * tracker.
 */
internal class BettingPlayerGraph(private val appGraph: AppGraph) {
    private val dispatchers get() = appGraph.dispatcherSet

    internal val playerMoshi: com.squareup.moshi.Moshi by lazy { app.mivorio.network.MivoRioNetworkModule.provideMoshi() }
    internal val playerApi: app.mivorio.network.MivoRioPlayerApi by lazy { app.mivorio.network.MivoRioNetworkModule.provideBetApi(retrofit = app.mivorio.network.MivoRioNetworkModule.provideRetrofit(configuration = appGraph.mivoRioConfiguration, client = app.mivorio.network.MivoRioNetworkModule.provideOkHttpClient(okHttpClient = appGraph.okHttpClient, interceptors = appGraph.list, authenticator = appGraph.mivoRioAuthenticator), moshi = playerMoshi)) }
    internal val playerClient: app.mivorio.network.PlayerClient by lazy { app.mivorio.network.PlayerClient(playerServices = playerApi, middlewareServices = appGraph.eventsApi, restToWebSocketConnector = appGraph.restToWebSocketConnector, dispatchersProvider = dispatchers, moshi = playerMoshi) }
    internal val purchaseTracker: app.tracking3.PurchaseTracker by lazy { app.tracking3.PurchaseTracker(trackingExecutor = appGraph.analyticsTracker, dataCollectorFactory = appGraph.dataCollectorFactory, remoteConfig = appGraph.remoteConfig) }

    internal fun jalveDorDataSource(
        database: cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase,
        preferences: app.jalvedor.data.JalveDorPreferencesDataSource,
        tracker: app.tracking3.ScreenTracker,
    ) = app.quatalio.JalveDorDataSource(database = database, dbConverter = converter.OutcomeEntityMapper(), playerClient = playerClient, placeBetConverter = cz.garrimex.sazkabet.betting.placebet.PlaceBetRequestFactory(currentBetSelector = currentbet.CurrentBetSelector()), jalveDorPreferencesDataSource = preferences, dispatchersProvider = dispatchers, manualTracker = tracker)

    /**
     * The slip's screens that have no injecting base of their own (the AKO and combi tabs, the quick slip,
     * the cashout dialog) get their trackers as they attach, as an entry point's generated base would
     * give them; the main activity's injection registers this on its fragment manager.
     */
    internal fun fragmentInjection(screenTracker: app.tracking3.ScreenTracker): FragmentManager.FragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
                when (fragment) {
                    is app.jalvedor.ako.JalveDorAkoFragment -> fragment.manualTracker = screenTracker
                    is app.betting.QuickJalveDorFragment -> {
                        fragment.manualTracker = screenTracker
                        fragment.purchaseTracker = purchaseTracker
                    }
                    is cz.garrimex.sazkabet.betting.cashout.CashoutDialogFragment -> fragment.manualTracker = screenTracker
                    is jalvedor.combi.JalveDorCombiFragment -> fragment.manualTracker = screenTracker
                }
            }
        }
}

internal val AppGraph.bettingPlayerGraph: BettingPlayerGraph
    get() = synchronized(graphs) { graphs.getOrPut(BettingPlayerGraph::class.java) { BettingPlayerGraph(this) } as BettingPlayerGraph }
