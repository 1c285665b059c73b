/*
 * Maps each payment method to the string value it carries.
 */
package app.hostpage

enum class PaymentMethod(val value: String) {
    CARD("bycreditpyu"),
    TRANSFER("payu"),
    PAYPAL("paypal"),
    NONE("none")
}
