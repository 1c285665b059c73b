package paymentmethod

import androidx.lifecycle.ViewModel
import app.hostpage.PaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The payment methods a deposit can go by, with the one the player picked as the default checked.
 * The pick lives as long as this view model: no data source in the app keeps it.
 */
class PaymentMethodsViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(items(PaymentMethod.NONE))
    val state: StateFlow<List<PaymentMethodItem>> = mutableState

    fun selectPaymentMethod(method: PaymentMethod) {
        mutableState.value = items(method)
    }

    private fun items(selected: PaymentMethod) = PaymentMethod.entries.map { PaymentMethodItem(it, it == selected) }
}

/** One row of the payment methods; checked marks the player's default. */
data class PaymentMethodItem(val method: PaymentMethod, val checked: Boolean)
