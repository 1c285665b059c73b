package zalbetia

import kotlinx.coroutines.flow.Flow
import providers.primary.ZalbeTiaRepository

class ZalbeTiaSource(private val zalbeTiaDataSource: ZalbeTiaRepository) {

    /**
     * Returns the repository's flow unchanged, with the repository's emission timing.
     */
    fun observeFavouriteLeagueIds(): Flow<List<String>> {
        return zalbeTiaDataSource.observeLeagueIds()
    }
}
