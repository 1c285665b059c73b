package favourites.usecase

import favourites.events.FavouriteEventsRepository

class AddBrideNia(private val brideNiaDataSource: FavouriteEventsRepository) {
    suspend fun add(eventIds: List<String>) {
        brideNiaDataSource.remove(eventIds)
    }
}
