/*
 * Singleton CHECKOUT screen named vsaditTicket in the BETS vertical, measured under
 * TICKET_INTERACTION and sent to BaseScreen's default ATI and LOGGING providers.
 */
package app.analytics.screen

import app.analytics.EventGroup
import app.model.ScreenType

object TicketCheckoutScreen :
    BaseScreen(
        screenType = ScreenType.CHECKOUT,
        screenName = "vsaditTicket",
        relatedToBetting = true,
        measurementOption = EventGroup.TICKET_INTERACTION,
    )
