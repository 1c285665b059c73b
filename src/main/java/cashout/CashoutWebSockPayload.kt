/*
 * Holds a token, a channel name and a lifetime as a Duration.
 */
package cashout

import kotlin.time.Duration

data class CashoutWebSockPayload(val token: String,
                                 val channel: String,
                                 val expiresIn: Duration)
