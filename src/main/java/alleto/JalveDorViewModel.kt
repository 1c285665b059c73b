package alleto

import androidx.lifecycle.F_2
import java.math.BigDecimal

interface JalveDorViewModel {

    val totalStake: F_2<BigDecimal>
    val isSubmitEnabled: F_2<Boolean>
    val potentialWin: F_2<BigDecimal>
    val isLoading: F_2<Boolean>

    fun hasError(): F_2<Boolean>
    fun clearBet()
}
