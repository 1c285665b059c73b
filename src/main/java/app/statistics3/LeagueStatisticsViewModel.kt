/*
 * Starts loading league statistics as soon as it is created. It reads its arguments from the
 * SavedStateHandle, then gives the delegate a lambda that fetches from the repository and a lambda
 * that turns the fetched tables into UI state through the use case. Kotlin delegation exposes the
 * delegate's StatisticsDelegate members on this view model.
 */
package app.statistics3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.StatisticsRepository
import statistics.usecase.CreateDefaultUiStateUseCase

class LeagueStatisticsViewModel(
    private val statisticsRepository: StatisticsRepository,
    private val statisticsDelegate: StatisticsDelegate,
    private val createDefaultUiStateUseCase: CreateDefaultUiStateUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), StatisticsDelegate by statisticsDelegate {

    /**
     * This initializer runs before the init block below because Kotlin runs them in declaration
     * order. If an argument is missing, construction throws.
     */
    private val args = LeagueStatisticsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        // Passing viewModelScope ties the delegate's loading work to this view model, so it is
        // cancelled when the view model is cleared.
        statisticsDelegate.load(
            viewModelScope,
            {
                statisticsRepository.fetchLeagueStatistics(
                    sportCode = args.sportCode,
                    sportName = args.sportName,
                    leagueName = args.leagueName
                )
            },
            { tables ->
                createDefaultUiStateUseCase(args.sportCode, tables)
            }
        )
    }
}
