/*
 * Combines market and event details into the CombinatorInfo view, copying each needed value into a
 * private field at construction. isAvailableNow is true only when both the event and the market
 * are active.
 */
package app.betting.outcome2

import alleto.CombinatorInfo

data class OutcomeMetadata(
    val market: OutcomeMarketDetails,
    val event: OutcomeEventDetails
) : CombinatorInfo {
    companion object {
        /**
         * Shared placeholder with blank text, null codes and inactive flags; empty() returns this
         * one instance every time.
         */
        private val EMPTY = OutcomeMetadata(
            OutcomeMarketDetails(
                name = "",
                active = false,
                groupCode = null,
                handicapValue = null
            ),
            OutcomeEventDetails(
                id = "",
                name = Participants.Name(""),
                leagueName = "",
                isLive = false,
                eventType = null,
                sportName = "",
                sportCode = "",
                active = false
            )
        )

        fun empty() = EMPTY
    }

    private val eventId: String = event.id

    /**
     * A Name gives its text, or an empty string when that text is null; home and away participants
     * become, for example, "A - B".
     */
    private val participantsLabel: String = event.name.let { n ->
        when (n) {
            is Participants.Name -> {
                n.name.orEmpty()
            }
            is Participants.HomeAwayParticipants -> {
                "${n.home} - ${n.away}"
            }
        }
    }

    private val eventName: String = event.leagueName

    private val startTime: String = event.sportName

    private val isLive: Boolean = event.isLive

    private val marketId: String = market.name

    private val isAvailable: Boolean = event.active && market.active

    val isAvailableNow: Boolean
        get() = isAvailable

    /**
     * The overrides read the stored fields in this order: live flag, league name, market name,
     * sport name and participants label.
     */
    override val isCombinable get() = isLive

    override val label get() = eventName

    override val code get() = marketId

    override val name get() = startTime

    override val description get() = participantsLabel
}
