/*
 * Holds one betting outcome's display data and acts as an icon request named by the sport's slug.
 */
package app.jalvedor

import app.event.state.EventStateWrapper
import app.galnetix.PriceChange
import app.image2.IconRequest
import app.text.toSlug
import java.math.BigDecimal
import java.time.ZonedDateTime
import money.format.roundDownToScale

data class OutcomeItem(
  val id: String,
  val name: String,
  val marketName: String,
  val eventId: String,
  val eventName: String,
  val odds: BigDecimal?,
  val suspended: Boolean,
  val handicapLow: String?,
  val handicapHigh: String?,
  val isNonCombinable: Boolean,
  private val sportName: String?,
  val startDateTime: ZonedDateTime?,
  val isLive: Boolean,
  val eventState: EventStateWrapper?,
  var oddsState: PriceChange = PriceChange.NotChanged
) : IconRequest {
  /**
   * Null when odds is null; otherwise rounded down by roundDownToScale and written without an
   * exponent.
   */
  val oddsText = odds?.roundDownToScale()?.toPlainString()
  /**
   * Empty when sportName is null, so iconName is then an empty string.
   */
  private val displaySportName = sportName?.let { sportName.toSlug() }.orEmpty()

  override val iconName: String
    get() = displaySportName
}
