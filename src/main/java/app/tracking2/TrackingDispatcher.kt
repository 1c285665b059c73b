/*
 * Chooses the AT Internet dispatcher for each analytics event and builds the shared parameter map
 * every dispatcher starts from. Factory maps a ScreenViewEvent, or a CustomEvent by its eventKind,
 * to a concrete subclass, whose dispatch queues one or more events on the Tracker and then calls
 * tracker.dispatch. buildParameters writes screen, app, custom-event and user fields into one map;
 * subclasses add their own keys with +, so their values win on clashes.
 */
package app.tracking2

import app.analytics.CustomEvent
import app.analytics.ScreenViewEvent
import app.analytics.TrackingEvent
import analytics.TrackingEvent as CustomEventKind
import app.user2.UserData
import com.atinternet.tracker.Tracker

abstract class TrackingDispatcher {
    abstract fun dispatch(tracker: Tracker)

    /**
     * Holds one event and returns a new dispatcher for it on each create call.
     */
    class Factory(private val trackingPoint: TrackingEvent) {
        fun create(): TrackingDispatcher {
            // Because the when is a returned expression, it must cover every case; a new
            // TrackingEvent subtype or eventKind will not compile until it is mapped here.
            return when (trackingPoint) {
                is CustomEvent -> {
                    when (trackingPoint.eventKind) {
                        CustomEventKind.PURCHASE -> PurchaseDispatcher(trackingPoint)
                        CustomEventKind.PROMOTION -> PromotionDispatcher(trackingPoint)
                        CustomEventKind.SWITCH_PRODUCT -> SwitchProductDispatcher(trackingPoint)
                        // Login success is reported the same way as a generic event.
                        CustomEventKind.GENERIC, CustomEventKind.LOGIN_SUCCESS -> EventDispatcher(
                            trackingPoint
                        )
                    }
                }

                is ScreenViewEvent -> ScreenViewDispatcher(trackingPoint)
            }
        }
    }

    /**
     * Screen fields are written only when the screen and the field are non-null, while chapter2,
     * name, the app fields and the custom-event fields are always written, possibly with null
     * values. Several sources fill more than one key, for example the screen name goes to page and
     * page_path, and sourceAppId to three keys.
     */
    protected fun buildParameters(trackingPoint: TrackingEvent): Map<String, Any?> =
        buildMap {
            trackingPoint.screen?.name?.let { put("page", it) }
            trackingPoint.screen?.verticalCode?.value?.let { put("site_level2", it) }
            trackingPoint.screen?.gameCode?.value?.let { put("chapter1", it) }
            put("chapter2", trackingPoint.chapter2)
            put("name", trackingPoint.type)
            put("site_division", trackingPoint.app.siteDivision)
            put("site_type", trackingPoint.app.siteType)
            trackingPoint.screen?.type?.value?.let { put("page_widgettype", it) }
            // Only custom events carry category, action, label, value and free properties.
            if (trackingPoint is CustomEvent) {
                put("event_category", trackingPoint.category)
                put("event_action", trackingPoint.action)
                put("event_label", trackingPoint.label)
                // Each property key is appended to the prefix, so a property "3" to "x" becomes
                // event_property3 = x.
                for ((key, value) in trackingPoint.properties) {
                    put("event_property$key", value)
                }
                put("event_value", trackingPoint.value)
            }
            trackingPoint.screen?.gameAccessibility?.value?.let { put("game_gameaccessibility", it) }
            put("session_sourceappid", trackingPoint.app.sourceAppId)
            trackingPoint.screen?.type?.value?.let { put("page_origintype", it) }
            trackingPoint.screen?.verticalCode?.value?.let { put("vertical", it) }
            trackingPoint.screen?.gameCode?.value?.let { put("game", it) }
            put("site_domain", trackingPoint.app.sourceAppId)
            trackingPoint.screen?.name?.let { put("page_path", it) }
            put("trackingpoint_type", trackingPoint.type)
            put("trackingpoint_gtm", trackingPoint.app.sourceAppId)
            trackingPoint.screen?.verticalCode?.value?.let { put("page_verticalcodestrict", it) }
            trackingPoint.screen?.gameCode?.value?.let { put("page_gamecodestrict", it) }
            trackingPoint.screen?.type?.value?.let { put("page_type", it) }
            trackingPoint.screen?.error?.message?.let { put("page_errormessage", it) }
            trackingPoint.screen?.error?.type?.let { put("page_errortype", it) }
            // User keys are written last, so they replace any earlier key with the same name.
            addUserProperties(trackingPoint.user, this)
        }

    /**
     * Writes into the map passed in, which is the buildMap receiver of buildParameters. Most
     * fields are skipped when null; the verification flags are converted with toInt before they
     * are written.
     */
    private fun addUserProperties(user: UserData, map: MutableMap<String, Any?>): Unit = with(map) {
        user.daysSinceCreated?.let { put("player_tenure_1", it) }
        user.loggedId?.let { put("player_loggedid", it) }
        user.betting?.let { put("player_betting", it) }
        user.emailVerified?.let { put("player_verifiedemail", it.toInt()) }
        user.paymentVerified?.let { put("player_verifiedpayment", it.toInt()) }
        user.garriRioVerified?.let { put("player_verifiedresponsiblegaming", it.toInt()) }
        user.personalDataVerified?.let { put("player_verifiedpersonaldata", it.toInt()) }
        user.posPersonalDataVerified?.let { put("player_verifiedpospersonaldata", it.toInt()) }
        user.scanPersonalDataVerified?.let { put("player_verifiedscanpersonaldata", it.toInt()) }
        user.daysSinceBet?.let { put("player_dayssincebet", it) }
        user.daysSinceDeposit?.let { put("player_dayssincedeposit", it) }
        user.daysSinceLastLog?.let { put("player_dayssincelastlogin", it) }
        // Written even when null, unlike most user fields.
        put("player_consent", user.consent)
        user.cddVerified?.let { put("player_verifiedcdd", it) }

        // All four tier keys are written together whenever a tier object exists.
        user.customerValueTier?.let {
            put("player_cvtier_hry", it.games)
            put("player_cvtier_losy", it.escratch)
            put("player_cvtier_loterie", it.lotteries)
            put("player_cvtier_kurzovesazky", it.sports)
        }

        // The logged-in id is reported under three keys: player_loggedid, player_visitorid and
        // user_id.
        user.loggedId?.let {
            put("player_visitorid", it)
            put("user_id", it)
        }
        // Always written, even when the status is null.
        put("user_category", user.playerStatus)
    }

    /**
     * For a custom event with action "click" and category "menu" this yields "action.click.menu",
     * with action before category, unlike the "category.action" event names. For a screen view it
     * reads the screen type directly, without null checks.
     */
    private val TrackingEvent.chapter2: String
        get() = when (this) {
            is CustomEvent -> "action.$action.$category"
            is ScreenViewEvent -> screen.type.value
        }
}
