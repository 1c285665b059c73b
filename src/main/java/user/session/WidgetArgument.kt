/*
 * Turns fixed argument strings into Widget values through a private lookup table kept in the
 * companion of a source-only annotation. getWidgetFromArgument is the only entry point: it does an
 * exact, case-sensitive key lookup and fails for any string not in the table.
 */
package user.session

import cz.garrimex.hostpage.widget.Widget

/**
 * SOURCE retention drops the annotation after compilation, so it cannot be found through
 * reflection at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class WidgetArgument {

    companion object {
        /**
         * Each key maps to exactly one Widget, and nothing outside this class can add keys, so
         * supporting a new argument means adding a pair here.
         */
        private val widgetsByArgument = mapOf(
            "details" to Widget.DETAILS,
            "security_settings" to Widget.SECURITY_SETTINGS,
            "changepassword" to Widget.CHANGE_PASSWORD,
            "forgotpassword" to Widget.FORGOT_PASSWORD,
            "rglimits" to Widget.DEPOSIT_LIMIT,
            "transactionshistory" to Widget.TRANSACTION_HISTORY,
            "deposit" to Widget.DEPOSIT,
            "deposit_card" to Widget.DEPOSIT_CARD,
            "deposit_bank_transfer" to Widget.DEPOSIT_TRANSFER,
            "deposit_paypal" to Widget.DEPOSIT_PAYPAL,
            "elroro" to Widget.SELF_EXCLUSION,
            "registration" to Widget.REGISTRATION,
            "mybonuses" to Widget.MY_BONUSES,
            "bonusoffers" to Widget.OFFER_BONUSES,
            "withdraw" to Widget.WITHDRAW,
            "documentupload" to Widget.DOCUMENT_UPLOAD,
            "myaccount" to Widget.MY_ACCOUNT,
            "due-diligence-verification" to Widget.ANTI_MONEY_LAUNDERING_LAW_IDENTITY_VERIFICATION,
            "personal-info-verification" to Widget.IDENTITY_VERIFICATION,
            "netloss" to Widget.NET_LOSS
        )

        /**
         * checkNotNull throws IllegalStateException naming the argument; "Deposit" fails while
         * "deposit" gives Widget.DEPOSIT.
         */
        fun getWidgetFromArgument(argument: String): Widget = checkNotNull(
            widgetsByArgument[argument]
        ) { "Not valid widget argument: $argument" }
    }
}
