/*
 * Defines the observable state and actions of a bet screen: stake, win, loading and enabled flags,
 * and clearing the bet.
 */
package alleto

import androidx.lifecycle.LiveData
import java.math.BigDecimal

interface JalveDorViewModel {

    val totalStake: LiveData<BigDecimal>
    val isSubmitEnabled: LiveData<Boolean>
    val isEnabled: LiveData<Boolean>
    val potentialWin: LiveData<BigDecimal>
    val isLoading: LiveData<Boolean>

    /**
     * Error state is exposed through a function rather than a property.
     */
    fun hasError(): LiveData<Boolean>
    fun clearBet()
}
