package betting.input

import androidx.lifecycle.F_2
import app.stake2.IncreaseStakeItem
import jm.S_2

interface StakeViewModel {
    val increaseStakeItems: F_2<List<IncreaseStakeItem>>
    val stakeInputState: S_2<StakeInput>
    /**
     * Receives the field text as typed, before any parsing.
     */
    fun onRawStakeInput(raw: String)
    fun onIncreaseStakeSelected(increaseStakeItem: IncreaseStakeItem)
}
