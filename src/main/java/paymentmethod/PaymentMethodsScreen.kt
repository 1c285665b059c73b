/*
 * Draws one themed radio row per item in list order, titled through title; a tap only reports the
 * method, so the check moves when the caller passes a new list.
 */
package paymentmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.components.ThemeRadioButton
import app.hostpage.PaymentMethod
import cz.garrimex.sazkabet.R

/** The payment methods as radio rows; a tap reports the method through onSelect. */
@Composable
fun PaymentMethodsScreen(state: List<PaymentMethodItem>, onSelect: (PaymentMethod) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        state.forEach { item ->
            ThemeRadioButton(text = stringResource(title(item.method)), checked = item.checked, onClick = { onSelect(item.method) })
        }
    }
}

/**
 * Being an exhaustive when, a new PaymentMethod fails to compile until it gets a title here; NONE
 * reads as asking next time.
 */
private fun title(method: PaymentMethod) = when (method) {
    PaymentMethod.CARD -> R.string.payment_method_card
    PaymentMethod.TRANSFER -> R.string.payment_method_transfer
    PaymentMethod.PAYPAL -> R.string.payment_method_paypal
    PaymentMethod.NONE -> R.string.payment_method_ask_next_time
}
