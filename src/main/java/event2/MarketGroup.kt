/*
 * Names a collection of markets by their ids, with isSelected false unless given.
 */
package event2

import app.betting3.CollectionId

data class MarketGroup(val id: CollectionId, val name: String, val marketIds: List<String>, val isSelected: Boolean = false)
