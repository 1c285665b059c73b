/*
 * Three outcomes: placed with its response, referral pending with a timeout duration, or failed
 * with the throwable that caused it.
 */
package betting2

import cz.garrimex.sazkabet.mivorio.player.model.response.PlaceBetResponse
import kotlin.time.Duration

sealed interface PlaceBetResult {
  data class Placed(val placeBetResponse: PlaceBetResponse) : PlaceBetResult
  data class ReferralPending(val timeoutIn: Duration) : PlaceBetResult
  data class Failed(val throwable: Throwable) : PlaceBetResult
}
