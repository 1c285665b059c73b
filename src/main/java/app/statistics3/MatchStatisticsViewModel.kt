/*
 * Exposes match statistics to the UI by forwarding every StatisticsDelegate member to the injected
 * delegate and starting a load during construction. The match id and sport code are read from
 * saved state. They feed two lambdas: one fetches table wrappers from the repository, and the
 * other builds the default chip map for that sport.
 */
package app.statistics3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.StatisticsRepository
import statistics.usecase.CreateDefaultUiStateUseCase

class MatchStatisticsViewModel(
    private val statisticsRepository: StatisticsRepository,
    statisticsDelegate: StatisticsDelegate,
    private val createDefaultUiStateUseCase: CreateDefaultUiStateUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), StatisticsDelegate by statisticsDelegate {

    /**
     * Declared above init because property initializers and init blocks run in textual order, and
     * the load lambdas read args.
     */
    private val args = MatchStatisticsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        // viewModelScope ties the loading coroutines to this view model, so they are cancelled
        // when it is cleared.
        statisticsDelegate.load(
            coroutineScope = viewModelScope,
            fetchAction = {
                statisticsRepository.fetchMatchStatistics(args.matchId, args.sportCode)
            },
            createDefaultStateAction = { wrappers ->
                createDefaultUiStateUseCase(args.sportCode, wrappers)
            })
    }
}
