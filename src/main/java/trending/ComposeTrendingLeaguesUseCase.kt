/*
 * Turns each list of trending leagues from the remote source into league items with favourites
 * first, running the upstream fetch and the sort on the IO dispatcher because flowOn applies to
 * every operator above it.
 */
package trending

import app.leagues.LeaguesRemoteDataSource
import app.league.list.LeagueItem
import app.settings.DispatcherSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import league2.League

class ComposeTrendingLeaguesUseCase(
    private val leaguesRemoteDataSource: LeaguesRemoteDataSource,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend operator fun invoke(): Flow<List<LeagueItem>> {
        return leaguesRemoteDataSource.fetchTrending()
            .map { leagues -> leagues.sortedWith(LeagueComparator).map { LeagueItem(it) } }
            .flowOn(dispatchersProvider.ioDispatcher)
    }

    // Favourite leagues come first
    private object LeagueComparator : Comparator<League> {
        override fun compare(first: League, second: League): Int {
            // The arguments are swapped so that true sorts before false: a favourite first and a
            // plain second gives compareValues(false, true) = -1. Since sortedWith is stable,
            // leagues keep their fetched order within each group.
            return compareValues(second.isFavourite(), first.isFavourite())
        }
    }
}
