/*
 * Loads the analysis for an event and exposes its text together with loading and error state. A
 * fetch runs once from init and again on each reload. Each run sets progress, calls the use case
 * with the id, posts the result and marks content. If the run fails, the catch handler wraps what
 * it receives in a FailState.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.toggle.ComposeAnalysisUseCase
import app.viewstate.ContentState
import app.viewstate.FailState
import app.viewstate.ProgressState
import app.viewstate.ViewStateHolder
import app.viewstate.ViewStateSource
import coroutines.safeLaunch
import event.analysis.EventAnalysis

class EventDetailAnalysisViewModel(
        private val composeAnalysisUseCase: ComposeAnalysisUseCase,
        savedStateHandle: SavedStateHandle
) : ViewModel(), ViewStateSource {

    /**
     * This is read once at construction and throws if eventId is absent, so the view model cannot
     * exist without an id.
     */
    private val analysisId = EventDetailAnalysisFragmentArgs.fromSavedStateHandle(savedStateHandle).eventId

    /**
     * The state starts as progress, so observers see loading before the first fetch begins.
     */
    val loadState = ViewStateHolder(ProgressState)
    private val analysisLiveData = MutableLiveData<EventAnalysis>()
    /**
     * The mapped text has no value until the first analysis is posted. After that it updates each
     * time a new analysis arrives.
     */
    val analysisText = analysisLiveData.map(::extractAnalysisText)
    override val loading: LiveData<Boolean> = loadState.isProgress
    override val error: LiveData<Throwable?> = loadState.error

    init {
        fetchAnalysis()
    }

    private fun fetchAnalysis() {
        viewModelScope.safeLaunch(
                execute = {
                    loadState.setState(ProgressState)
                    val result = composeAnalysisUseCase(analysisId)
                    analysisLiveData.postValue(result)
                    loadState.setState(ContentState)
                },
                catch = { loadState.setState(FailState(it)) }
        )
    }

    private fun extractAnalysisText(analysis: EventAnalysis) = analysis.text

    override fun reload() {
        fetchAnalysis()
    }
}
