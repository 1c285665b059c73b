/*
 * Fetches an event's analysis on the IO dispatcher and maps the response into an EventAnalysis,
 * passing a missing response through as null.
 */
package app.events.toggle

import event.analysis.EventAnalysis
import cz.garrimex.sazkabet.obvovan.model.response.AnalysisResponse
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailDataSource
import kotlinx.coroutines.withContext
import app.settings.DispatcherSet

class ComposeAnalysisUseCase(
    private val eventDetailDataSource: EventDetailDataSource,
    private val dispatchersProvider: DispatcherSet
) {

    /**
     * withContext runs the fetch on the IO dispatcher and resumes the caller with the value of the
     * block.
     */
    suspend operator fun invoke(eventId: String): EventAnalysis? = withContext(dispatchersProvider.ioDispatcher) {
        val analysisResponse: AnalysisResponse? = eventDetailDataSource.fetchAnalysis(eventId)
        // When fetchAnalysis returns null, let is skipped and the use case returns null; otherwise
        // only home team, away team and text are copied.
        analysisResponse?.let {
            EventAnalysis(
                homeTeam = analysisResponse.homeTeam,
                awayTeam = analysisResponse.awayTeam,
                text = analysisResponse.text
            )
        }
    }
}
