/*
 * Turns a search query into a stream of search states that refreshes on a timer. search re-runs
 * the repository query on each interval tick and passes every response through convertLeagues and
 * convertEvents. convertEvents relies on convertLeagueName to choose a league label per sport. The
 * state is NoResults only when both converted lists are empty, otherwise Content carries both
 * lists.
 */
package search.usecase

import app.mivorio.config.sessionTimeout
import cz.garrimex.sazkabet.mivorio.middleware.model.MiddlewareEventDetailResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchEventResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.SearchLeague
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName
import cybelia.ConvertStateFromMiddlewareUseCase
import flow.intervalFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import league2.League
import leagues.converter.LeaguesConverter
import app.search.SearchRepository
import search2.SearchEventPreview
import search2.SearchState
import app.nortato.SportUseCountryRepository

class SearchUseCase(
    private val searchRepository: SearchRepository,
    private val leaguesConverter: LeaguesConverter,
    private val sportUseCountryService: SportUseCountryRepository,
    private val convertStateFromMiddlewareUseCase: ConvertStateFromMiddlewareUseCase
) {

    suspend fun search(query: String): Flow<SearchState> {
        // Each intervalFlow emission restarts the repository search; flatMapLatest cancels a search
        // still running from the previous emission, so only the newest result is mapped.
        return intervalFlow(sessionTimeout).flatMapLatest {
            searchRepository.search(query)
        }.map {
            val leagues = convertLeagues(it.competitions)
            val events = convertEvents(it.events)
            when {
                // A single event with zero leagues still yields Content, with an empty league
                // list.
                leagues.isEmpty() && events.isEmpty() -> SearchState.NoResults
                else -> SearchState.Content(events, leagues)
            }
        }
    }

    private suspend fun convertEvents(response: List<SearchEventResponse>) = response
        .map { it.detail }
        .map {
            SearchEventPreview(
                eventId = it.id,
                eventName = it.name,
                sportName = it.detail.sportNode?.name,
                leagueName = it.detail.convertLeagueName(),
                isLive = it.detail.liveNow == true,
                state = convertStateFromMiddlewareUseCase(
                    it.detail,
                    takeIfCondition = { true })
            )
        }

    private suspend fun MiddlewareEventDetailResponse.convertLeagueName() =
        if (sportUseCountryService.shouldUseCountryName(this.sportNode?.code.orEmpty())) {
            // Either name may be null here, since both nodes are optional on the detail.
            LeagueName.NameAndCountry(leagueNode?.name, countryNode?.name)
        } else {
            LeagueName.Name(leagueNode?.name)
        }

    /**
     * Each league detail becomes one League with its id, name and displayOrder, in the same order
     * as the response.
     */
    private suspend fun convertLeagues(response: List<SearchLeague>): List<League> {
        val leagues = response.map { it.detail }

        return leagues.map {
            leaguesConverter.convert(
                id = it.id,
                name = it.name,
                displayOrder = it.displayOrder
            )
        }
    }
}
