/*
 * Forwards each sport filter operation to a separate injected use case without adding logic of its
 * own. State-changing calls take the caller's MutableStateFlow of GroupsBySportAndLeagueState and
 * pass it straight through, so the use case works on that flow rather than on state held here.
 */
package ellato

import app.groupstate.GroupsBySportAndLeagueState
import zalbetia.FavouriteLeagueChecker
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * UseCases for handling sport filter operations.
 */
class SportFilterUseCases(
    private val toggleLeagueUseCase: ToggleLeagueUseCase,
    private val toggleSportUseCase: ToggleSportUseCase,
    private val toggleSportAllLeaguesUseCase: ToggleSportAllLeaguesUseCase,
    private val selectCustomMarketUseCase: SelectCustomMarketUseCase,
    private val toggleFavouriteLeagueUseCase: FavouriteLeagueChecker
) {

    suspend fun selectCustomMarket(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String, 
        customMarketName: String?
    ) {
        // A null custom market name is passed on unchanged; how it is treated is up to the use
        // case.
        selectCustomMarketUseCase.selectCustomMarket(
            groupsBySportAndLeagueStateFlow, sportId, customMarketName
        )
    }

    suspend fun toggleFavouriteLeague(leagueId: String): Boolean {
        // Only queries the checker and returns its answer; no state flow is passed or changed
        // here.
        return toggleFavouriteLeagueUseCase.isLeagueFavourite(leagueId)
    }

    suspend fun toggleLeague(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String, 
        leagueId: String
    ) {
        toggleLeagueUseCase.toggleLeague(groupsBySportAndLeagueStateFlow, sportId, leagueId)
    }

    suspend fun toggleSport(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String
    ) {
        toggleSportUseCase.toggleSport(groupsBySportAndLeagueStateFlow, sportId)
    }

    suspend fun toggleSportAllLeagues(
        groupsBySportAndLeagueStateFlow: MutableStateFlow<GroupsBySportAndLeagueState>,
        sportId: String, 
        leagueIds: List<String>
    ) {
        // The league id list goes through as given, including when it is empty.
        toggleSportAllLeaguesUseCase.toggleSportAllLeagues(
            groupsBySportAndLeagueStateFlow, sportId, leagueIds
        )
    }
}
