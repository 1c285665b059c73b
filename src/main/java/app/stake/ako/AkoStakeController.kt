/*
 * Connects the stake text field to the saved stake. Typed text becomes a StakeInput in one state
 * flow. One collector saves its numeric value through AkoStakeDataSource, and another writes saved
 * changes back into the same flow. The preset increase buttons are published through LiveData.
 * setupStakeController must run before onIncreaseStakeSelected, because both launch on the scope
 * it stores.
 */
package app.stake.ako

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.betting.errors.BettingErrorView
import app.stake2.IncreaseStakeItem
import betting.flow.BetError
import betting.input.StakeInput
import betting.input.StakeViewModel
import coroutines.safeLaunch
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class AkoStakeController(private val stakeDataSource: AkoStakeDataSource) : StakeViewModel {

    /**
     * This is set only by setupStakeController, and because it is lateinit, reading it before that
     * call throws.
     */
    private lateinit var scope: CoroutineScope
    /**
     * It starts as Initial, so the saving collector ignores it until the saved-stake collector or
     * onRawStakeInput puts in Empty or Value.
     */
    private val stakeValueState = MutableStateFlow<StakeInput>(StakeInput.Initial)
    private var errorHandler: BettingErrorView? = null

    private val stakeItemsLive = MutableLiveData<List<IncreaseStakeItem>>()

    init {
        // The buttons start from the presets exactly as defined, before any call to
        // setItemsEnabled.
        stakeItemsLive.value = IncreaseStakeItem.presets
    }

    override val increaseStakeItems: LiveData<List<IncreaseStakeItem>> get() = stakeItemsLive

    override val stakeInputState: StateFlow<StakeInput> get() = stakeValueState

    override fun onRawStakeInput(raw: String) {
        // While the state is still Initial, typed text is dropped, so edits only take effect after
        // something has replaced Initial.
        if (getStakeInputState().value != StakeInput.Initial) {
            // An empty string becomes Empty rather than a Value holding no text.
            val input = if (raw.isEmpty()) StakeInput.Empty else StakeInput.Value(raw)
            getStakeInputState().value = input
        }
        errorHandler?.reportError(BetError.InvalidStake)
    }

    fun setErrorHandler(errorHandler: BettingErrorView) {
        this.errorHandler = errorHandler
    }

    fun setItemsEnabled(enabled: Boolean) {
        // Each call rebuilds the list from the presets, so every item gets the same flag and
        // earlier per-item changes are discarded.
        stakeItemsLive.value = IncreaseStakeItem.presets
            .map { it.copy(enabled = enabled) }
    }

    fun setupStakeController(scope: CoroutineScope) {
        this.scope = scope
        scope.safeLaunch({
            getStakeInputState().collect { input ->
                if(input is StakeInput.Empty || input is StakeInput.Value) {
                    // Empty or unparsable text is saved as zero; for example "abc" stores 0.
                    val amount = input.raw?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    stakeDataSource.changeStake(amount)
                }
            }
        })

        scope.safeLaunch({
            // Keep the input in sync with the stored stake unless both already agree
            stakeDataSource.getCurrentStakeFlow().distinctUntilChanged().collect { stake ->
                val currentValue = getStakeInputState().value.raw?.toBigDecimalOrNull()
                // compareTo ignores scale, so a saved 100.0 matches typed "100" and the field is
                // left alone. Text that does not parse gives null and is always replaced by the
                // saved value.
                if (currentValue == null || currentValue.compareTo(stake) != 0) {
                    // A saved zero keeps a cleared field Empty instead of filling it with "0". If
                    // the field holds "abc", that also saves 0, and the field is then rewritten as
                    // Value("0").
                    val newInput = if (stake.compareTo(BigDecimal.ZERO) == 0 && getStakeInputState().value == StakeInput.Empty) {
                        StakeInput.Empty
                    } else {
                        // toPlainString avoids exponent forms, so the field shows 100 rather than
                        // something like 1E+2.
                        StakeInput.Value(stake.toPlainString())
                    }
                    getStakeInputState().emit(newInput)
                }
            }
        })
    }

    /**
     * This returns the mutable flow, so code outside this class can also write the input.
     */
    fun getStakeInputState(): MutableStateFlow<StakeInput> {
        return stakeValueState
    }

    override fun onIncreaseStakeSelected(increaseStakeItem: IncreaseStakeItem) {
        scope.safeLaunch({
            // Going through toString builds the BigDecimal from the printed digits of increaseBy.
            val amount = BigDecimal(increaseStakeItem.increaseBy.toString())
            stakeDataSource.increaseBy(amount)
        })
    }
}
