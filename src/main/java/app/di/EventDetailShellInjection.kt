/*
 * Wires the parts of the event detail that reach into the main graph. EventDetailShellGraph holds
 * the betting ratios use case, the outcome toggler and the toolbar delegate, each drawing on
 * appGraph.mainGraph, while data about the event itself comes from appGraph.eventDetailGraph. The
 * ViewModel table builds the event detail screen's, markets', betting ratios' and stream's
 * ViewModels from both graphs. EventDetailShellInjection gives the event detail fragment its
 * screen tracker. Reading a member here can create the main graph and the event detail graph as a
 * side effect.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragment
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailFragmentFieldInjector

/**
 * The event detail screen, its betting tabs and its stream: the objects that need the main graph
 * (the bet slip's data source, the user, the screen tracker), beside EventDetailGraph's.
 */
internal class EventDetailShellGraph(private val appGraph: AppGraph) {
    private val dispatchers get() = appGraph.dispatcherSet

    /**
     * One instance for the app, shared by the markets and betting ratios ViewModels. It combines
     * the event detail data source with the main graph's jalveDorDataSource.
     */
    internal val composeBettingRatiosUseCase: app.events.toggle.ComposeBettingRatiosUseCase by lazy { app.events.toggle.ComposeBettingRatiosUseCase(eventDetailDataSource = appGraph.eventDetailGraph.eventDetailDataSource, jalveDorDataSource = appGraph.mainGraph.jalveDorDataSource, dispatchersProvider = dispatchers) }
    /**
     * A getter that returns the main graph's lazy OutcomeToggler rather than building one, so the
     * event detail tabs toggle outcomes on the single app-wide instance.
     */
    internal val outcomeToggler: betting.jalvedor.outcome.OutcomeToggler get() = appGraph.mainGraph.outcomeToggler

    /**
     * A getter, so each read gives a new delegate with a new login icon provider. Only
     * EventDetailViewModel reads it, so each of those ViewModels owns its own delegate.
     */
    internal val userToolbarDelegate: di2.UserToolbarDelegate
        get() = di2.UserToolbarDelegateImpl(userRepository = appGraph.mainGraph.userRepository, preferencesRepository = appGraph.mainGraph.preferencesRepository, loginIconVisibleFlowProvider = di2.LoginIconVisibleFlowProviderImpl())
}

/**
 * Same lock-and-key pattern as the other graphs. The first read only creates the object, because
 * its members are lazy or getters.
 */
internal val AppGraph.eventDetailShellGraph: EventDetailShellGraph
    get() = synchronized(graphs) { graphs.getOrPut(EventDetailShellGraph::class.java) { EventDetailShellGraph(this) } as EventDetailShellGraph }

/**
 * The ViewModels of the event detail screen, its markets and betting ratios tabs and its stream, for
 * ViewModels.creators.
 */
internal val eventDetailShellViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.velderio.events.detail.EventDetailViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.eventDetailGraph
        // The favourite event check comes from the event detail graph's repository, and the
        // toolbar comes from this graph's getter, so each EventDetailViewModel gets its own
        // toolbar delegate.
        cz.garrimex.sazkabet.velderio.events.detail.EventDetailViewModel(savedStateHandle = handle, eventDetailDataSource = graph.eventDetailDataSource, selectMediaUseCase = app.events.toggle.SelectMediaUseCase(dispatchersProvider = appGraph.dispatcherSet), toggleFavouriteEventsUseCase = favourites.usecase.IsFavouriteEvent(favouriteEventsDataSource = graph.favouriteEventsRepository), userToolbarDelegate = appGraph.eventDetailShellGraph.userToolbarDelegate)
    },
    cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsViewModel::class.java to { appGraph, handle ->
        val graph = appGraph.eventDetailGraph
        // Draws on both graphs. Event data and favourite markets come from eventDetailGraph,
        // jalveDorDataSource comes from mainGraph, and the shared ratios use case and toggler come
        // from this graph. The favourite market observer and remover both wrap the one
        // favouriteMarketRepository.
        cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsViewModel(savedStateHandle = handle, eventDetailDataSource = graph.eventDetailDataSource, fetchGroupMarketsUseCase = app.events.toggle.FetchGroupMarketsUseCase(eventDetailDataSource = graph.eventDetailDataSource, jalveDorDataSource = appGraph.mainGraph.jalveDorDataSource, fetchFavouriteMarketIdsUseCase = bridenia.FavouriteMarketsObserver(dataSource = graph.favouriteMarketRepository)), composeBettingRatiosUseCase = appGraph.eventDetailShellGraph.composeBettingRatiosUseCase, combineMarketGroupUseCase = app.events.toggle.SelectMarketGroupUseCase(), composeMarketsUiUseCase = app.events.toggle.ComposeMarketsUiUseCase(marketUiConverter = events.detail.converter.MarketListConverter(), dispatchersProvider = appGraph.dispatcherSet), outcomeToggler = appGraph.eventDetailShellGraph.outcomeToggler, toggleExpandedMarket = app.events.toggle.ToggleExpandedMarketUseCase(dispatchersProvider = appGraph.dispatcherSet), toggleExpandedOutcomes = app.events.toggle.ToggleExpandedOutcomesUseCase(dispatchersProvider = appGraph.dispatcherSet), toggleFavouriteMarketUseCase = bridenia.FavouriteMarketRemover(dataSource = graph.favouriteMarketRepository))
    },
    cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosViewModel::class.java to { appGraph, handle ->
        cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosViewModel(savedStateHandle = handle, composeBettingRatiosUseCase = appGraph.eventDetailShellGraph.composeBettingRatiosUseCase, outcomeToggler = appGraph.eventDetailShellGraph.outcomeToggler)
    },
    media.stream.StreamViewModel::class.java to { appGraph, handle ->
        media.stream.StreamViewModel(mediaDataSource = appGraph.eventDetailGraph.mediaDataSource, userRepository = appGraph.mainGraph.userRepository, dispatchersProvider = appGraph.dispatcherSet, savedStateHandle = handle)
    },
)

/**
 * The injection of the event detail screen and its betting tabs, which the fragment component
 * gathers by delegation.
 */
interface EventDetailShellInjectors : cz.garrimex.sazkabet.velderio.events.detail.EventDetailInjector,
    cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsInjector,
    cz.garrimex.sazkabet.velderio.events.detail.bettingratios.BettingRatiosFragmentInjector

internal class EventDetailShellInjection(private val app: AppGraph) : EventDetailShellInjectors {
    override fun injectEventDetailFragment(fragment: EventDetailFragment) {
        // The main graph's screenTracker reads appGraph.screenTracker, so this fragment gets the
        // same tracker as the stream fragment.
        EventDetailFragmentFieldInjector.injectFragmentField(fragment, app.mainGraph.screenTracker)
    }

    override fun injectEventDetailMarketsFragment(fragment: cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsFragment) {
    }

    override fun injectFragment(fragment: cz.garrimex.sazkabet.velderio.events.detail.bettingratios.EventDetailBettingRatiosFragment) {
    }
}
