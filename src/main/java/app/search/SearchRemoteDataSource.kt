/*
 * Passes a search query straight to the sports data client and returns its result flow unchanged.
 */
package app.search

import app.network.di.SportsDataClient
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchResult
import kotlinx.coroutines.flow.Flow

class SearchRemoteDataSource(private val sportsDataClient: SportsDataClient) {
    suspend fun search(searchQuery: String): Flow<SearchResult> = sportsDataClient.search(searchQuery)
}
