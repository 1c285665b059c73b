package app.feed

import java.math.BigInteger
import subscription3.EntitySubscription

/**
 * Both lists are mutable, so holders of this interface can change them in place.
 */
interface MarketData {
    val amount: BigInteger
    val ids: MutableList<String>
    val outcomes: MutableList<EntitySubscription>
}
