/*
 * Models one match row in the event list and also acts as an icon request keyed by the sport's
 * slug. Identity is the match id, while a change to any constructor field, including the selected
 * primary outcome, makes the content differ. withSelectedOutcome returns a copy whose primary
 * outcomes mark the chosen outcome, and the copy keeps null outcomes when there are none.
 */
package eventitems

import app.betting.outcome2.Outcomes
import app.betting.outcome2.Participants
import app.betting.outcome2.selectOutcome
import app.event.state.EventStateWrapper
import app.image2.IconRequest
import app.image2.SportBanner
import app.text.toSlug
import alleto.JalveDorOutcome
import cz.garrimex.sazkabet.velderio.leagues.model.LeagueName

data class MatchEventItem(
    val id: String,
    val name: Participants,
    val state: EventStateWrapper,

    val primaryOutcomes: Outcomes?,
    val primaryMarketName: String?,

    val isFavourite: Boolean,
    val isLive: Boolean,

    val numberOfMarkets: Int?,
    @get:JvmName("hasStreamAvailable") val hasStreamAvailable: Boolean,
    @get:JvmName("hasStatsAvailable") val hasStatsAvailable: Boolean,
    @get:JvmName("hasMatchTrackerAvailable") val hasMatchTrackerAvailable: Boolean,
    val sportName: String,
    val leagueName: LeagueName,
    val leagueId: String,
    val itemViewType: Int,
) : EventItem, IconRequest {

    /**
     * Taken from the constructor, so this one class can back several row layouts.
     */
    override val viewType: Int
        get() = itemViewType

    /**
     * Computed once at construction; as a body property it takes no part in equals or copy
     * arguments.
     */
    private val slug = sportName.toSlug()
    override val iconName: String
        get() = slug

    val sportIcon: SportBanner = SportBanner(sportName)

    override fun isContentSame(other: EventItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: EventItem): Boolean {
        return other is MatchEventItem && other.id == id
    }

    fun withSelectedOutcome(selectedOutcome: JalveDorOutcome?): MatchEventItem {
        return copy(
            primaryOutcomes = primaryOutcomes?.selectOutcome(selectedOutcome?.id)
        )
    }
}
