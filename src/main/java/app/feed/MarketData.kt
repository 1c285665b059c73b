/*
 * Exposes the last message id, a list of ids and the subscribed outcome entities.
 */
package app.feed

import java.math.BigInteger
import subscription3.EntitySubscription

interface MarketData {
    val lastMessageId: BigInteger
    val ids: List<String>
    val outcomes: List<EntitySubscription>
}
