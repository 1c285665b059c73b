package paymentmethod

import app.analytics3.AnalyticsEvent
import app.hostpage.PaymentMethod

/** The player's pick of a default payment method, labelled with the method's wire name. */
class PaymentMethodTrackingEvent(method: PaymentMethod) : AnalyticsEvent {
    override val category = "button"
    override val action = "click"
    override val label = method.value
}
