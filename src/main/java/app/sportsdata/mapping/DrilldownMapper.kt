/*
 * Turns drilldown response nodes into cached sport entities, then merges those entities with saved
 * order records into sorted Sport models. mapDrilldownNodes produces the entities, and applyOrders
 * takes them together with the orders, matching the two by id. A sport that has a saved order is
 * marked favourite and gets a custom display order. The companion comparator then sorts these
 * ordered sports ahead of those that keep the backend order.
 */
package app.sportsdata.mapping

import app.sport.DisplayOrder
import app.sport.Sport
import app.sports.SportEntity
import app.sports.SportsKeyEntity
import app.galnetix.EventScope
import app.galnetix.StartTimeRange
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import java.time.LocalDateTime
import belbevex.SportOrderEntity

class DrilldownMapper() {
    fun mapDrilldownNodes(drilldownNodeResponses: List<DrilldownNodeResponse>): List<SportEntity> {
        // Read once so every entity in the batch gets the same expiry, 24 hours after this call.
        val now = LocalDateTime.now()
        // A missing id, name or code becomes an empty string, and a missing display order becomes
        // 0. numberOfEvents is the highest count in eventCounts, or null when eventCounts is null
        // or empty.
        return drilldownNodeResponses.map { drilldown ->
            SportEntity(
                id = drilldown.refRecordId.orEmpty(),
                key = SportsKeyEntity(
                    eventState = EventScope.OPEN_EVENT,
                    startTimeRange = StartTimeRange.ALL
                ),
                name = drilldown.name.orEmpty(),
                code = drilldown.code.orEmpty(),
                displayOrder = drilldown.displayOrder ?: 0,
                numberOfEvents = drilldown.eventCounts?.maxByOrNull { it.value }?.value,
                expiresIn = now.plusHours(24)
            )
        }
    }

    fun applyOrders(entities: List<SportEntity>, orders: List<SportOrderEntity>): List<Sport> {
        // If two orders share an id, associateBy keeps the later one.
        val indexed = orders.associateBy { it.id }

        return entities
            .map { entity ->
                val order = indexed[entity.id]
                Sport(
                    id = entity.id,
                    name = entity.name,
                    code = entity.code,
                    displayOrder = if (order != null) DisplayOrder.Custom(order.order) else DisplayOrder.Backend(entity.displayOrder),
                    isFavourite = order != null,
                    numberOfEvents = entity.numberOfEvents
                )
            }
            .sortedWith(comparator)
    }

    companion object {
        val comparator = Comparator<Sport> { a, b -> compareEntities(a, b) }

        // Custom orders come before backend orders; otherwise falls back to the numeric id.
        private fun compareEntities(a: Sport, b: Sport): Int = when {
            // Example: Custom(2) against Backend(1) gives -1, so the custom sport comes first even
            // though its number is larger.
            a.displayOrder is DisplayOrder.Custom && b.displayOrder is DisplayOrder.Backend -> -1
            a.displayOrder is DisplayOrder.Backend && b.displayOrder is DisplayOrder.Custom -> 1
            a.displayOrder is DisplayOrder.Custom && b.displayOrder is DisplayOrder.Custom ->
                a.displayOrder.value - b.displayOrder.value

            // Example: Backend(3) against Backend(10) gives -7, so 3 sorts first.
            a.displayOrder is DisplayOrder.Backend && b.displayOrder is DisplayOrder.Backend ->
                (a.displayOrder.value - b.displayOrder.value).toInt()

            else -> (a.id.toIntOrNull() ?: 0) - (b.id.toIntOrNull() ?: 0)
        }
    }
}
