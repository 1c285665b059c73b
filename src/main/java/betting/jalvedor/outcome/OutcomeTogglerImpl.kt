package betting.jalvedor.outcome

import androidx.lifecycle.MutableLiveData
import app.quatalio.JalveDorDataSource
import alleto.Selection
import coroutines.safeLaunch
import ui.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Controller for handling operations regarding outcomes.
 */
class OutcomeTogglerImpl(private val jalveDorDataSource: JalveDorDataSource) : OutcomeToggler {
    /**
     * Unset until setCoroutineScope runs; toggleOutcome before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    private val errors = MutableLiveData<Event<Throwable>>()
    /**
     * Keyed by outcome code, so at most one toggle job per code is tracked.
     */
    private var jobs = mutableMapOf<String, Job>()

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.scope = coroutineScope
    }

    /**
     * Prepares coroutine and async toggles outcome in bet slip using data source.
     *   @param outcome Outcome object which should be toggled.
     */
    override fun toggleOutcome(outcome: Selection) {
        // An outcome with an empty id is ignored without reporting an error.
        if (outcome.id.isEmpty()) return
        // A toggle still running for the same outcome is cancelled first
        jobs[outcome.code]?.cancel()
        jobs[outcome.code] = scope.safeLaunch({
            jalveDorDataSource.toggle(outcome)
        }, {
            errors.postValue(Event(it))
        })
    }

    override fun getErrors(): MutableLiveData<Event<Throwable>> = errors
}
