/*
 * On construction, starts loading live events for the sport id taken from saved state. Each loaded
 * list, with the current filter, is passed to the sport-and-league grouping, using default
 * settings with custom markets in live mode. The SportFilterActions members it exposes are
 * forwarded to the injected delegate.
 */
package cz.garrimex.sazkabet.velderio.events.list.live

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.MatchType
import velderio.events.grouping.EventGrouping
import velderio.events.grouping.GroupSettingsType
import Bf.FetchLiveEventsUseCase
import ellato.SportFilterActions

class LiveEventsViewModel(
  savedStateHandle: SavedStateHandle,
  private val fetchLiveEventsUseCase: FetchLiveEventsUseCase,
  private val eventsBySportsAndLeagueGrouping: EventGrouping,
  private val eventListDelegate: SportFilterActions
) : ViewModel(), SportFilterActions by eventListDelegate {
  private val args = LiveEventsFragmentArgs.fromSavedStateHandle(savedStateHandle)
  private val sportId = args.sportId

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so this block must
   * stay below args and sportId.
   */
  init {
    fetchEvents()
  }

  // Loads the live events of the sport and groups them by sport and league.
  private fun fetchEvents() {
    bindEventSource(
      scope = viewModelScope,
      fetchEvents = {
        fetchLiveEventsUseCase.liveEvents(this.sportId)
      },
      transformEvents = { events, filter ->
        eventsBySportsAndLeagueGrouping.group(
          events = events,
          eventsState = filter,
          groupSettingsType = GroupSettingsType.DEFAULT_WITH_CUSTOM_MARKETS,
          contentMode = MatchType.LIVE
        )
      }
    )
  }
}
