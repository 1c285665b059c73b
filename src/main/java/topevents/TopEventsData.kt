/*
 * Pairs event previews with the event ids in their ranked order.
 */
package topevents

import app.model.event.EventPreview

data class TopEventsData(
  val events: List<EventPreview>,
  val orderedIds: List<String>,
)
