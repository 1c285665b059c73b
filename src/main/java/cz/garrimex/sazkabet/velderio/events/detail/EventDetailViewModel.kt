/*
 * Loads one event's detail by the id in the navigation arguments and exposes it to the detail
 * screen as LiveData and flows. The detail lives in a nullable state flow, and every screen value
 * is derived from it: name, banner, tabs, scoreboard flags and media. Media selection runs in a
 * loop. selectMedia sets the selected type, that type is combined with the event's media list to
 * pick the shown medium, and a use case collected from init turns both into the control list.
 * Loading and error display come from RetryViewState. fetchEventDetail must be called to start
 * loading, and it does nothing once a detail is present.
 */
package cz.garrimex.sazkabet.velderio.events.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coroutines.safeLaunch
import cz.garrimex.sazkabet.velderio.events.detail.model.EventMedia
import cz.garrimex.sazkabet.velderio.events.detail.model.MediaType
import dialog.ErrorDialogListener
import event.EventFinishedException
import event2.EventDetail
import event2.EventTab
import event2.Media
import event2.MediaControls
import event2.ScoreboardSelection
import event2.NoneSelection
import favourites.usecase.IsFavouriteEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.asLiveData
import ui.event.postUnitEvent
import sportsdata.extension.connectWith
import app.events.toggle.SelectMediaUseCase
import app.viewstate.ViewStateSource
import app.image2.SportBanner
import app.event.state.EventStateWrapper
import timber.log.Timber
import di2.UserToolbarDelegate
import app.viewstate.retry.LoadEvent
import app.viewstate.retry.RetryViewState

/**
 * Sdílí [EventDetail].
 */
class EventDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventDetailDataSource: EventDetailDataSource,
    private val selectMediaUseCase: SelectMediaUseCase,
    private val toggleFavouriteEventsUseCase: IsFavouriteEvent,
    private val userToolbarDelegate: UserToolbarDelegate,
) : ViewModel(), ViewStateSource, ErrorDialogListener, UserToolbarDelegate by userToolbarDelegate {
    /**
     * Holds the running fetch so that a new fetch or cancelFetchJob can cancel it; it is null
     * before the first fetch.
     */
    private var fetchJob: Job? = null

    /**
     * Read once from the saved navigation arguments; both the fetch and the favourite check use
     * this id.
     */
    private val eventId: String = EventDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).eventId

    /**
     * Tracks loading, error and retry visibility for the fetch, and supplies loading, errorVisible
     * and error below.
     */
    val state = RetryViewState(viewModelScope)

    override val loading: LiveData<Boolean> = state.progressVisible

    /**
     * Stays null until the first detail arrives. fetchEventDetail treats a non-null value as
     * already loaded, and filterNotNull keeps that initial null away from observers.
     */
    private val eventDetailState = MutableStateFlow<EventDetail?>(null)

    val event: LiveData<EventDetail> = eventDetailState.filterNotNull().asLiveData()

    val hasScoreboard: LiveData<Boolean> = event.map { it.scoreboard != null }

    val isFavourite: LiveData<Boolean> = event.map { it.isFavourite }

    val eventName: LiveData<String?> = event.map { it.sportName }.distinctUntilChanged()

    /**
     * A missing sport name gives a banner built from an empty string, and equal consecutive
     * banners are not re-emitted.
     */
    val eventHeader: LiveData<SportBanner> = event.map { SportBanner(it.sportName ?: "") }.distinctUntilChanged()

    /**
     * Položky kontejneru pro event.
     */
    val tabItems: LiveData<List<EventTab>> =
        eventDetailState.filterNotNull().map { it.containerItems }.asLiveData()

    /**
     * Emits only when the event state differs from the previous one, not on every detail update.
     */
    val sportInfo: LiveData<EventStateWrapper> = event.map { it.eventState }.distinctUntilChanged()

    private val checkedState = MutableLiveData(true)
    val checkedFlow: LiveData<Boolean> = checkedState.asLiveData()
    private val containerSelectionsRequests = MutableLiveData<Event<SportNameWithContainerItem>>()
    val containerSelections: LiveData<Event<SportNameWithContainerItem>> = containerSelectionsRequests.asLiveData()

    /**
     * Emits the media list of each loaded detail and shares its source with selectedMedia and the
     * selection use case.
     */
    private val mediaFlow: Flow<List<EventMedia>> = eventDetailState.filterNotNull().map { it.mediaItems }

    /**
     * A null value means no medium is selected, which is also the initial state.
     */
    private val mediaTypeState = MutableStateFlow<MediaType?>(null)
    val selectedMediaTypeState: StateFlow<MediaType?> = mediaTypeState

    // První médium eventu odpovídající vybranému typu
    private val selectedMedia: Flow<EventMedia?> = combine(selectedMediaTypeState, mediaFlow) { type, mediaList ->
        mediaList.firstOrNull { it.mediaType == type }
    }.distinctUntilChanged()

    /**
     * Zda je vybrané médium stream.
     */
    val streamSelected: LiveData<Boolean> = selectedMedia.map { it?.mediaType == MediaType.STREAM }.asLiveData()

    /**
     * Each change of the selected medium becomes a one-shot Event. Null maps to NoneSelection and
     * anything else maps to Media. Because selectedMedia is distinct, repeated equal selections
     * produce no new event.
     */
    val mediaEvents: LiveData<Event<ScoreboardSelection>> = selectedMedia.map { selected ->
        Event<ScoreboardSelection>(if (selected == null) NoneSelection else Media(selected))
    }.asLiveData()

    private val mediaItemsState = MutableLiveData<List<MediaControls>>()
    val mediaItems: LiveData<List<MediaControls>> = mediaItemsState.asLiveData()

    /**
     * An empty control list maps to false.
     */
    val hasMediaItems: LiveData<Boolean> = mediaItemsState.map { it.isNotEmpty() }

    // Kontejner médií je vidět, pokud je vidět obsah a nějaké médium je vybrané
    val mediaContainerVisible: LiveData<Boolean> =
        combine(state.isContentVisible.asFlow(), mediaItemsState.asFlow()) { contentVisible, items ->
            contentVisible && items.any { it.isActivated }
        }.asLiveData()

    private val expandedState = MutableStateFlow(true)
    val expandedFlow: LiveData<Boolean> = expandedState.asLiveData()

    // Condensed scoreboard je vidět, pokud event má scoreboard, žádné médium není vybrané a detail není rozbalený
    val condensedScoreboardVisible: LiveData<Boolean> = combine(
        state.isContentVisible.asFlow(),
        mediaItemsState.asFlow(),
        expandedState,
        eventDetailState.filterNotNull()
    ) { contentVisible, items, expanded, eventDetail ->
        contentVisible && eventDetail.scoreboard != null && items.none { it.isActivated } && !expanded
    }.distinctUntilChanged().asLiveData()

    /**
     * Carries one-shot refresh signals posted by refresh.
     */
    private val refreshEventsRequests = MutableLiveData<Event<Unit>>()
    val refreshEventsFlow: LiveData<Event<Unit>> = refreshEventsRequests.asLiveData()

    private val favouriteChangedRequests = MutableLiveData<Event<Unit>>()
    val favouriteChangedFlow: LiveData<Event<Unit>> = favouriteChangedRequests.asLiveData()

    private val loginRequests = MutableLiveData<Event<Unit>>()
    val loginRequestsFlow: LiveData<Event<Unit>> = loginRequests.asLiveData()

    val errorVisible: LiveData<Boolean> = state.retryVisible

    override val error: LiveData<Throwable?> = state.error

    /**
     * Collects for the lifetime of the ViewModel scope, posting every control list the use case
     * derives from the media list and the selected type.
     */
    init {
        viewModelScope.safeLaunch(
            execute = {
                selectMediaUseCase.selectMedia(mediaFlow, mediaTypeState).collect {
                    mediaItemsState.postValue(it)
                }
            }
        )
    }

    /**
     * Pokud je známý název sportu a položka kontejneru na daném indexu, odešle jejich výběr.
     */
    fun selectContainerItem(position: Int) {
        // These read the current LiveData values, which asLiveData only fills while they are
        // observed. With no observer, or before data arrives, nothing is posted.
        val sportName = eventName.value
        val containerItem = tabItems.value?.get(position)
        if (sportName != null && containerItem != null) {
            containerSelectionsRequests.postValue(Event(SportNameWithContainerItem(sportName, containerItem)))
        }
    }

    fun selectMedia(media: MediaControls) {
        val type = media.mediaType
        // Selecting works as a toggle. Tapping an activated STREAM control clears the type to
        // null, and tapping an inactive one sets STREAM.
        mediaTypeState.value = if (media.isActivated) null else type
    }

    // Skončený event bez načtených dat se nehlásí jako chyba
    private fun handleError(throwable: Throwable) {
        // A finished event with nothing loaded asks for login instead. If data is already shown,
        // the exception is dropped silently.
        if (throwable is EventFinishedException) {
            if (eventDetailState.value == null) {
                loginRequests.postUnitEvent()
            }
            return
        }
        // Any other error goes to the retry state, which drives errorVisible and error.
        state.onEvent(LoadEvent.ErrorReceived(throwable))
    }

    private fun reloadEventDetail() {
        // Because fetchEventDetail returns early once a detail exists, this only refetches when
        // nothing has loaded.
        fetchEventDetail()
    }

    fun setExpanded(expanded: Boolean) {
        expandedState.value = expanded
    }

    fun setChecked(checked: Boolean) {
        // postValue applies the value later on the main thread, so an immediate read may still
        // return the old value.
        checkedState.postValue(checked)
    }

    fun toggleFavourite() {
        // The event is posted only when isFavourite returns true for this id. Failures are logged
        // and nothing is posted.
        viewModelScope.safeLaunch(
            execute = {
                if (toggleFavouriteEventsUseCase.isFavourite(eventId)) {
                    favouriteChangedRequests.postUnitEvent()
                }
            },
            catch = {
                Timber.e(it)
            }
        )
    }

    /**
     * Dismissing the error dialog and retrying both run the same refresh.
     */
    override fun dismiss() {
        refresh()
    }

    override fun reload() {
        refresh()
    }

    /**
     * Returns null when no fetch has been started.
     */
    fun cancelFetchJob(): Unit? = fetchJob?.cancel()

    fun refresh() {
        // The reload is gated by state.whenError, while the refresh event below is posted every
        // time.
        state.whenError { reloadEventDetail() }
        refreshEventsRequests.postUnitEvent()
    }

    fun fetchEventDetail() {
        // Detail se načítá jen jednou
        if (eventDetailState.value != null) return

        // Cancelling first leaves a single collector writing eventDetailState.
        cancelFetchJob()
        fetchJob = viewModelScope.launch {
            // catch is placed after connectWith, so errors from the fetch or the state connection
            // reach handleError instead of the scope. Each emission's data then replaces the
            // stored detail.
            eventDetailDataSource.fetchEvent(eventId)
                .connectWith(state)
                .catch { handleError(it) }
                .collect { eventDetailState.value = it.data }
        }
    }

    /**
     * Equality covers both fields, even though containerItem is private and only its label is
     * exposed.
     */
    data class SportNameWithContainerItem(
        val sportName: String,
        private val containerItem: EventTab
    ) {
        /**
         * The when has no else branch, so a new EventTab subtype fails to compile until it gets a
         * label here.
         */
        val containerLabel: String = when (containerItem) {
            is EventTab.EventBettingRatios -> "JakSeSazi"
            is EventTab.EventMarkets -> "Kurzy"
            is EventTab.EventAnalysis -> "Analyza"
            is EventTab.EventStatistics -> "Statistiky"
        }
    }
}
