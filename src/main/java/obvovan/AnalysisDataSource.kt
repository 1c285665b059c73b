/*
 * Runs the pregenerated-analysis request on the IO dispatcher and returns the first item of the
 * list. An empty list makes first() throw NoSuchElementException.
 */
package obvovan

import app.settings.DispatcherSet
import cz.garrimex.sazkabet.obvovan.model.response.AnalysisResponse
import kotlinx.coroutines.withContext

class AnalysisDataSource(
    private val analysisServices: AnalysisApi,
    private val dispatchersProvider: DispatcherSet
) {

    suspend fun fetchInagamiPregeneratedAnalysis(matchId: String): AnalysisResponse =
        withContext(dispatchersProvider.ioDispatcher) {
            analysisServices.fetchPregenerated(matchId).first()
        }
}
