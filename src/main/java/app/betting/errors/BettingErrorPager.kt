/*
 * Keeps a pageable list of betting errors driven by two outcome checks. Non-combinable and
 * suspended errors sit in separate state flows; start combines them with the current page into
 * errorsQueue, derives errorsDisplayed, and launches collectors in the ViewModel's scope that add
 * or remove errors on each emission. start must run first, since errorsQueue and errorsDisplayed
 * are lateinit and nextPage reads errorsQueue.
 */
package app.betting.errors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alleto.HasNonCombinableOutcomesUseCase
import app.alleto.HasSuspendedOutcomesUseCase
import betting.flow.BetError
import betting.flow.BettingErrorState
import coroutines.safeLaunch
import cz.garrimex.sazkabet.mivorio.player.model.BetType
import flow.stateInWhileSubscribed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class BettingErrorPager(
    private val hasNonCombinableOutcomesUseCase: HasNonCombinableOutcomesUseCase,
    private val hasSuspendedOutcomesUseCase: HasSuspendedOutcomesUseCase
) {


    private val nonCombinableErrors = MutableStateFlow<List<BetError>>(listOf())
    private val suspendedErrors = MutableStateFlow<List<BetError>>(listOf())
    /**
     * Index into the combined errors list of errorsQueue, not into either source list.
     */
    private val currentPage = MutableStateFlow(0)
    lateinit var errorsQueue: StateFlow<BettingErrorState>
    lateinit var errorsDisplayed: StateFlow<Boolean>

    /**
     * Returns false and leaves the list unchanged when an error with the same id is already
     * present, so repeated emissions cannot stack duplicates.
     */
    fun addNonCombinableError(bettingError: BetError): Boolean {
        val errors = nonCombinableErrors.value
        // if errors already contains error with same id do not add again
        if (errors.any { it.id == bettingError.id }) {
            return false
        }
        nonCombinableErrors.value = errors + bettingError
        return true
    }

    fun addError(bettingError: BetError) {
        if (bettingError.isSuspended) {
            addSuspendedError(bettingError)
        } else {
            addErrorToBothLists(bettingError)
        }
    }

    private fun addSuspendedError(bettingError: BetError) {
        val errors = suspendedErrors.value
        suspendedErrors.value = errors + bettingError
    }

    // Removes the error from both lists
    fun addErrorToBothLists(bettingError: BetError) {
        // Removal with minus matches by equals, not by id, and drops only the first equal element.
        nonCombinableErrors.value = nonCombinableErrors.value - bettingError
        suspendedErrors.value = suspendedErrors.value - bettingError
    }

    fun start(stateBinding: ViewModel, betType: BetType) = with(stateBinding) {


        // Errors are the non-combinable list followed by the suspended list; distinct applies only
        // to the suspended part, so nonCombinable [A] and suspended [B, B] give [A, B].
        errorsQueue = combine(
            currentPage,
            nonCombinableErrors,
            suspendedErrors
        ) { page, nonCombinable, suspended ->
            BettingErrorState(
                errors = nonCombinable + suspended.distinct(),
                page = page
            )
        }.stateInWhileSubscribed(
            initial = BettingErrorState(
                errors = listOf(),
                page = 0
            )
        )

        errorsDisplayed = errorsQueue.map { it.errors.isNotEmpty() }
            .stateInWhileSubscribed(initial = false)

        observeNonCombinableOutcomes(stateBinding, betType)
        observeSuspendedOutcomes(stateBinding, betType)
    }

    fun nextPage() {
        // Clamped to the last index of the combined list: with three errors and page 2 it stays 2;
        // with no errors lastIndex is -1, so the page becomes -1.
        currentPage.value = (currentPage.value + 1).coerceAtMost(errorsQueue.value.errors.lastIndex)
    }

    fun previousPage() {
        currentPage.value = (currentPage.value - 1).coerceAtLeast(0)
    }

    private fun observeNonCombinableOutcomes(
        stateBindingBase: ViewModel,
        betType: BetType
    ) {
        stateBindingBase.viewModelScope.safeLaunch({

            // Each true emission adds the error once, since addNonCombinableError ignores a
            // repeated id; each false removes it from both lists.
            hasNonCombinableOutcomesUseCase.hasNonCombinableOutcomes(betType)
                .collect {
                    if (it) {
                        addNonCombinableError(BetError.NonCombinable)
                    } else {
                        addErrorToBothLists(BetError.NonCombinable)
                    }
                }
        })
    }

    private fun observeSuspendedOutcomes(
        stateBindingBase: ViewModel,
        betType: BetType
    ) {
        stateBindingBase.viewModelScope.safeLaunch({


            hasSuspendedOutcomesUseCase.hasSuspendedOutcomes(betType)
                .collect {
                    if (it) {
                        addNonCombinableError(BetError.Suspended)
                    } else {
                        addErrorToBothLists(BetError.Suspended)
                    }
                }
        })
    }
}
