package app.feed

import app.betting3.ActivityStatus
import java.io.IOException
import java.math.BigInteger
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * The FeedState class represents the sync state of the feed. These entries contain all the relevant
 * entity data pertaining to the various entities to sync.
 */
interface FeedState {
    /**
     * Fail state
     *
     * @property throwable
     * @constructor Create empty Error
     */
    data class Error(val throwable: Throwable) : FeedState {
        /**
         * Errors belong to no entity, so entityId is always null. Equality depends only on the
         * throwable, since this body property is outside the data class constructor.
         */
        override val entityId: String? = null
    }

    /**
     * Not connected state
     *
     * @property throwable
     * @constructor Create empty Not connected state
     */
    data class NotConnected(val throwable: Throwable = IOException("Not connected")) : FeedState {
        /**
         * The default IOException is built fresh for each instance, and Throwable compares by
         * identity, so two NotConnected() values are never equal. Pass a shared throwable where
         * equality checks matter. entityId is null because this state concerns the connection, not
         * one entity.
         */
        override val entityId: String? = null
    }

    /**
     * Connected state
     *
     */
    data object Connected : FeedState {
        /**
         * Connected is a single shared object with no entity, so entityId is always null.
         */
        override val entityId: String? = null
    }

    /**
     * Single event sync state, contains all the data for a single event
     *
     * @constructor Create empty Event state
     *
     * @property [entityId] the entity related to this event's sync entry
     * @property [lastMessageId] last seen [lastMessageId]
     * @property [status] the status of the event
     * @property [startTime] the time the event starts
     * @property [started] whether the event has started
     * @property [resulted] whether the event has results
     * @property [displayOrder] if the event has a display order
     * @property [displayed] Is this event to be displayed in the UI
     * @property [clockUpdates] The clock updates [ClockKey] [ClockUpdate] for this event
     * @property [factUpdates] The live statistics [FactKey] [FactUpdate] for this event
     */
    data class EventAll(
        override val entityId: String,
        val lastMessageId: BigInteger = BigInteger.ZERO,
        var status: ActivityStatus? = null,
        var startTime: ZonedDateTime? = null,
        var displayed: Boolean? = null,
        var started: Boolean? = null,
        var displayOrder: Int? = null,
        var resulted: Boolean? = null,
        val clockUpdates: ConcurrentHashMap<ClockKey, ClockUpdate> = ConcurrentHashMap(), //Clock updates
        val factUpdates: ConcurrentHashMap<FactKey, FactUpdate> = ConcurrentHashMap(), //Fact updates
        ) : FeedState

    /**
     * Event descendants
     *
     * @constructor Create empty Event
     *
     * @property [entityId] the entity related to this event's sync entry
     * @property [marketUpdates] all market information related to this event
     * @property [outcomeUpdates] the outcome state
     */
    data class EventDescendants(
        override val entityId: String,
        val lastMessageId: BigInteger = BigInteger.ZERO,
        val marketUpdates: ConcurrentHashMap<String, MarketUpdate> = ConcurrentHashMap(),
        val outcomeUpdates: ConcurrentHashMap<String, OutcomeUpdate> = ConcurrentHashMap()
    ) : FeedState

    /**
     * Cashouts
     *
     * @property [entityId]
     * @property [lastMessageId] last seen [lastMessageId]
     * @property [cashoutUpdates] cashout updates
     * @constructor Create empty Cashouts
     */
    data class Cashouts(
        val lastMessageId: BigInteger = BigInteger.ZERO,
        val cashoutUpdates: ConcurrentHashMap<String, Cashout> = ConcurrentHashMap()
    ) : FeedState {
        /**
         * Cashouts covers every cashout at once, keyed in cashoutUpdates, so it has no single
         * entity and entityId is always null. Because it is declared in the body, it takes no part
         * in equals, hashCode, toString or copy.
         */
        override val entityId: String? = null
    }

    /**
     * Outcome update state
     *
     * @property [entityId] the EntityId of the outcome with outcome state for [this] state
     * @property [lastMessageId] last seen [lastMessageId]
     * @property [status] the status of the outcome
     * @property [displayed]  whether the outcome is currently displayed
     * @property [numerator] the numerator of the outcome
     * @property [denominator] the denominator of the outcome
     * @constructor Create empty Outcome state
     */
    data class OutcomeState(
        override val entityId: String,
        val lastMessageId: BigInteger = BigInteger.ZERO,
        var status: ActivityStatus? = null,
        var displayed: Boolean? = null,
        var numerator: Int = 0,
        var denominator: Int = 0
    ) : FeedState

    /**
     * [entityId] the Entity related to this [FeedState]
     */
    val entityId: String?
}
