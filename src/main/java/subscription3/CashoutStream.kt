/*
 * A subscription whose entity id and key are both the raw channel id, always on the UNKNOWN
 * channel.
 */
package subscription3

data class CashoutStream(
    private val channelId: String,
) : Subscription {

    override val entityId: String
        get() = channelId

    override val subscriptionKey: String
        get() = channelId

    override val channel = SubscriptionChannel.UNKNOWN
}
