/*
 * Merges streamed feed updates into REST-loaded entities, giving each entity only the updates
 * whose entity id matches one of its ids.
 */
package app.update.mapping

import app.settings.DispatcherSet
import app.feed.FeedState
import app.feed.MarketData
import kotlinx.coroutines.withContext

class WebSocketToRestMapper(
    private val factory: MappingFactory,
    private val dispatchersProvider: DispatcherSet
) {
    suspend fun <T: MarketData> map(entities: List<T>, updates: List<FeedState>): List<T> {
        return withContext(this@WebSocketToRestMapper.dispatchersProvider.defaultDispatcher){
            entities.map { entity ->
                // Only updates addressed to one of the entity's ids are applied
                val filteredUpdates = updates.filter { update ->
                    entity.ids.any { it == update.entityId }
                }

                // Updates apply in list order, each to the previous result, so an entity with no
                // matching updates comes back unchanged.
                filteredUpdates.fold(entity){
                        mappedEntity, update ->
                    factory.createMapper(mappedEntity, update).invoke() as T
                }
            }
        }
    }
}
