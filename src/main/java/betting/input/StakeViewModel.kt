/*
 * UI contract for stake entry: raw text goes in through onRawStakeInput, and the field's state
 * comes out as a StateFlow.
 */
package betting.input

import androidx.lifecycle.LiveData
import app.stake2.IncreaseStakeItem
import kotlinx.coroutines.flow.StateFlow

interface StakeViewModel {
    val increaseStakeItems: LiveData<List<IncreaseStakeItem>>
    val stakeInputState: StateFlow<StakeInput>
    fun onRawStakeInput(raw: String)
    fun onIncreaseStakeSelected(increaseStakeItem: IncreaseStakeItem)
}
