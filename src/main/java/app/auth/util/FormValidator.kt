/*
 * Turns text-input flows into boolean flows for form validation. `getValidationForField` starts a
 * debounced error reporter in the caller's coroutine context and returns a validity flow that is
 * not debounced. `combineValidations` folds several validity flows into one all-valid signal and
 * feeds it to a consumer. Blank input counts as neither valid nor an error.
 */
package app.auth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.coroutineContext

class FormValidator {
    private fun isFieldValidObservable(
        inputFlow: Flow<String>,
        validation: (CharSequence) -> Boolean
    ): Flow<Boolean> = FieldValidFlow(inputFlow, validation)

    private class FieldValidFlow(
        private val inputFlow: Flow<String>,
        private val validation: (CharSequence) -> Boolean
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            inputFlow.collect(FieldValidCollector(collector, validation))
        }

        private class FieldValidCollector(
            private val collector: FlowCollector<Boolean>,
            private val validation: (CharSequence) -> Boolean
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // For example, "" or "  " gives false even if `validation` accepts it, while "abc"
                // gives whatever `validation` returns for it.
                collector.emit(validation(value) && value.isNotBlank())
            }
        }
    }

    private class ValidationErrorFlow(
        private val debounced: Flow<String>,
        private val validation: (CharSequence) -> Boolean
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            debounced.collect(ValidationErrorCollector(collector, validation))
        }

        private class ValidationErrorCollector(
            private val collector: FlowCollector<Boolean>,
            private val validation: (CharSequence) -> Boolean
        ) : FlowCollector<String> {
            // Blank input is never reported as an error
            override suspend fun emit(value: String) {
                // Because of the blank checks here and in the validity flow, error and validity
                // are never both true for the same value.
                collector.emit(!validation(value) && value.isNotBlank())
            }
        }
    }

    private class AllValidFlow(
        private val flows: Array<out Flow<Boolean>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // `combine` waits until every flow has emitted at least once, then re-evaluates on
            // each new value; for example, [true, false] yields false and [true, true] yields
            // true.
            combine(flows.toList()) { results -> results.all { it } }
                .collect(collector)
        }
    }

    suspend fun combineValidations(
        vararg flows: Flow<Boolean>,
        consumer: suspend (Boolean) -> Unit
    ) {
        // `launchIn` returns at once. The collection runs as a child of the caller's job, so it is
        // cancelled along with that job and keeps the job from completing while it is active.
        AllValidFlow(flows)
            .onEach(consumer)
            .launchIn(CoroutineScope(coroutineContext))
    }

    @OptIn(FlowPreview::class)
    suspend fun getValidationForField(
        inputFlow: Flow<String>,
        validation: (CharSequence) -> Boolean,
        onErrorAction: suspend (Boolean) -> Unit
    ): Flow<Boolean> {
        // Only error reporting waits for 500 ms of quiet after input stops; the returned validity
        // flow reacts to every value immediately.
        val debounced = inputFlow.debounce(DebounceConfig.debounceMillis)
        ValidationErrorFlow(debounced, validation)
            .onEach(onErrorAction)
            .launchIn(CoroutineScope(coroutineContext))

        return isFieldValidObservable(inputFlow, validation)
    }
}
