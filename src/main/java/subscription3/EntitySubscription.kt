package subscription3

/**
 * Entity id "42" pads to "0000000042"; ids of ten or more characters are kept whole, never cut.
 */
data class EntitySubscription(
    override val channel: SubscriptionChannel,
    override val entityId: String
) : Subscription {

    // Channel code, separator, then the entity id left-padded to ten characters
    override val subscriptionKey: String
        get() = "${channel.wireValue}================${entityId.padStart(10, PADDING)}"

    companion object {

        private const val PADDING = '0'
    }
}
