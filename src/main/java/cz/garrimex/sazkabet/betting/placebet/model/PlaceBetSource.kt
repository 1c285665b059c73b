package cz.garrimex.sazkabet.betting.placebet.model

import androidx.annotation.Keep

/**
 * Stops code shrinking from renaming or removing these constants.
 */
@Keep
enum class PlaceBetSource(val value: String) {
  // Place bet from bottom jalvedor ( `miniTicket` on backend )
  BOTTOM_JALVEDOR("miniTicket"),

  // Place bet from full jalvedor ( `standardTicket` on backend )
  FULL_JALVEDOR("standardTicket"),
}
