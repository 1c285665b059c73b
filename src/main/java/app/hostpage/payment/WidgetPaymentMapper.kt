/*
 * Maps the three deposit widgets to PaymentMethod value strings; any other widget yields null.
 */
package app.hostpage.payment

import app.hostpage.PaymentMethod
import cz.garrimex.hostpage.widget.Widget

fun Widget.toPaymentMethodName(): String? {
    return when (this) {
        Widget.DEPOSIT_PAYPAL -> PaymentMethod.PAYPAL.value
        Widget.DEPOSIT_TRANSFER -> PaymentMethod.TRANSFER.value
        Widget.DEPOSIT_CARD -> PaymentMethod.CARD.value
        else -> null
    }
}
