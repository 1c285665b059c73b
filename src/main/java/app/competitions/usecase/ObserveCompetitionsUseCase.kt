/*
 * Turns the stream of the current user into a stream of competition lists. Each time the player id
 * changes, the remote competitions for that player are fetched, those whose user state is FAILED
 * are dropped, and Competition.All is added at the end.
 */
package app.competitions.usecase

import app.competitions2.Competition
import app.user3.UserRepository
import competitions.remote.CompetitionsRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import status.LoginState

class ObserveCompetitionsUseCase(
    private val competitionsRemoteDataSource: CompetitionsRemoteDataSource,
    private val userRepository: UserRepository,
) {

    operator fun invoke(): Flow<List<Competition>> =
        userRepository.observeUser().distinctUntilChangedBy { it.playerId }
            .map { user ->
                val competitions = mutableListOf<Competition>()
                competitionsRemoteDataSource.fetchRemoteCompetitions(user.playerId)
                    .filterNot { it.userState == LoginState.FAILED }
                    .let { competitions.addAll(it) }
                // All is always last and always present, even when the fetch returns nothing.
                competitions.add(Competition.All)
                competitions.toList()
            }
}
