/*
 * Reports an error screen: an ERROR screen event named error that carries ErrorData built from the
 * error type's string value and the message. It goes to ATI, LOGGING and FACEBOOK under the
 * SCREEN_VIEW group, with no banners.
 */
package app.analytics.screen

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.Vertical
import app.model.ErrorData
import app.model.GeneralErrorType
import app.model.PromotionData
import app.model.ScreenData
import app.model.ScreenType

class ErrorScreen(
    private val errorType: ErrorType,
    private val errorMessage: String,
) : Screen {
    override val executorIds: Set<AnalyticsProvider>
        get() = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK)

    override val measurementOption: EventGroup
        get() = EventGroup.SCREEN_VIEW

    override val banners: List<PromotionData>
        get() = emptyList()

    override val screenEvent: ScreenData
        get() =
            ScreenData(
                screenType = ScreenType.ERROR,
                screenName = "error",
                error = ErrorData(GeneralErrorType(errorType.value), errorMessage),
                vertical = Vertical.NO_VERTICAL,
                sportGameCode = null,
                productData = null,
                cartData = null,
                orderData = null,
            )

    /**
     * Maps each error category to the string reported in the event, so changing a value changes
     * what analytics receives for that category.
     */
    enum class ErrorType(
        val value: String,
    ) {
        MAINTENANCE("maintenance"),
        NETWORK_TIMEOUT("network/timeout"),
        CLIENT_ERROR("client-error"),
        SERVER_ERROR("server-error"),
        POPUP("popup"),
        PLACE_BET("place-bet"),
        UNEXPECTED("unexpected"),
    }
}
