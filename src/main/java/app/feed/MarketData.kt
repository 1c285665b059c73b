package app.feed

import java.math.BigInteger
import subscription3.EntitySubscription

/**
 * The ids of the entities and the subscriptions for them.
 */
interface MarketData {
    val amount: BigInteger
    val ids: List<String>
    val outcomes: List<EntitySubscription>
}
