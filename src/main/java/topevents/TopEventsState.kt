package topevents

/**
 * withRanks always raises id by one, so a state with id 2 and unchanged ranks becomes a distinct
 * id 3 state.
 */
data class TopEventsState(val id: Long = 0L, val orderedIds: List<String> = emptyList()) {
  fun withRanks(ranks: List<String>): TopEventsState {
    return copy(id = id + 1, orderedIds = ranks)
  }

  fun indexOfEvent(eventId: String): Int {
    // Returns -1 for an id that is not ranked.
    return orderedIds.indexOf(eventId)
  }
}
