/*
 * Holds one outcome parsed from JSON together with its price list, and derives a descriptor from
 * its subtype and type at construction. Because it is a data class, equality, hashing and copy
 * cover only the constructor fields.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.DescriptorFactory
import jm.OutcomeState
import km.OutcomeDescriptor
import app.betting3.ActivityStatus as OutcomeStatus
import app.betting3.MarketType as OutcomeType
import pm.Activatable
import zm.Subscriber
import zm.Subscription
import zm.SubscriptionType

@JsonClass(generateAdapter = true)
data class OutcomeResponse(
    @Json(name = "id") override val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: OutcomeType?,
    @Json(name = "subType") val subTypeString: String?,
    @Json(name = "displayOrder") var displayOrder:Int,
    @Json(name = "marketId") var marketId:String,
    @Json(name = "active") override var active: Boolean,
    @Json(name = "status") var status: OutcomeStatus,
    @Json(name = "displayed") var displayed: Boolean,
    @Json(name = "prices") val prices: List<PriceResponse>,
): Subscriber, Activatable {

    /**
     * Computed once at construction, and both inputs may be null.
     */
    val descriptor: OutcomeDescriptor = DescriptorFactory.Default.create(subTypeString, type)

    /**
     * Kept out of JSON, so every instance, decoded or not, starts as Hidden.
     */
    @Transient
    var state: OutcomeState = OutcomeState.Hidden

    /**
     * A single PRICE subscription keyed by this outcome's id.
     */
    private val subscriptions: List<Subscription> = listOf(Subscription(SubscriptionType.PRICE, id))
}
