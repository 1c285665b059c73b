/*
 * An analytics event in the fixed "cmp" category that reports the authentication key as its detail
 * and the optional params map as its properties.
 */
package app.analytics2

import app.analytics3.AnalyticsEvent

class CmpEvent(
    override val action: String,
    override val label: String,
    private val params: Map<String, String>? = null,
    private val authenticationKey: String?,
) : AnalyticsEvent {
    override val category: String
        get() = "cmp"
    override val detail: String?
        get() = authenticationKey
    override val properties: Map<String, String>?
        get() = params
    companion object InitEventNames {
        /**
         * True gives "init.logged" and false gives "init.anonymous".
         */
        fun initActionFor(isLoggedIn: Boolean): String {
            return if (isLoggedIn) "init.logged" else "init.anonymous"
        }
    }
}
