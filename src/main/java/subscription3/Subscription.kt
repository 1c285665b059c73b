/*
 * Describes a subscription by its entity id, key and channel.
 */
package subscription3

interface Subscription {

    val entityId: String
    val subscriptionKey: String
    val channel: SubscriptionChannel
}
