/*
 * Maps each widget kind to its string value; the values are used as they stand, so their casing
 * differs between constants (camel case, lowercase, hyphenated).
 */
package cz.garrimex.hostpage.widget

enum class Widget(val value: String) {
    DETAILS("Details"),
    CHANGE_PASSWORD("ChangePassword"),
    FORGOT_PASSWORD("forgotpassword"),
    DEPOSIT_LIMIT("RGLimits"),
    TRANSACTION_HISTORY("TransactionsHistory"),
    DEPOSIT("Deposit"),
    /**
     * DEPOSIT, DEPOSIT_CARD, DEPOSIT_TRANSFER and DEPOSIT_PAYPAL all share the value "Deposit", so
     * the value alone cannot tell them apart, and a lookup by value that takes the first match
     * would return DEPOSIT.
     */
    DEPOSIT_CARD("Deposit"),
    DEPOSIT_TRANSFER("Deposit"),
    DEPOSIT_PAYPAL("Deposit"),
    SELF_EXCLUSION("ElroRo"),
    REGISTRATION("Registration"),
    MY_BONUSES("MyBonuses"),
    OFFER_BONUSES("BonusOffers"),
    WITHDRAW("Withdraw"),
    DOCUMENT_UPLOAD("DocumentUpload"),
    MY_ACCOUNT("MyAccount"),
    IDENTITY_VERIFICATION("personalinfoverification"),
    ANTI_MONEY_LAUNDERING_LAW_IDENTITY_VERIFICATION("due-diligence-verification"),
    EXTERNAL_SUBSCRIPTION("externalsubscription"),
    SECURITY_SETTINGS("securitysettings"),
    NET_LOSS("netloss"),
    PENDING_PRIZE("pendingprize")
}
