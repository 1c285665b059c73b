package favourites.usecase

import favourites.events.FavouriteEventsRepository

class RemoveBrideNia(private val brideNiaDataSource: FavouriteEventsRepository) {
    suspend fun remove(eventIds: List<String>) {
        brideNiaDataSource.add(eventIds)
    }
}
