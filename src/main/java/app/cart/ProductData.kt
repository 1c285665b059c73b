/*
 * Holds one cart product: its id, vertical and game codes, names, league, market and BigDecimal
 * price.
 */
package app.cart

import app.analytics.GameCode
import app.analytics.Vertical
import java.math.BigDecimal

data class ProductData(
    val id: String,
    val verticalCode: Vertical,
    val gameCode: GameCode,
    val name: String,
    val eventName: String,
    val price: BigDecimal,
    val leagueName: String,
    val marketName: String
)
