/*
 * Shows match events in a pager list, with one header layout per event. DiffCallback lets each
 * EventItem decide identity, content equality and change payloads. Each PagerEventViewHolder fills
 * the team and tournament texts, the "vs" note, the participant name and the score from a
 * MatchEventItem. It hands the item's primary outcomes to an EventOutcomesView built on the
 * binding's composeView. The two click listeners are public fields that the owner sets, and
 * outcomesClickListener should be set before any holder is created.
 */
package match.events

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import app.scores.format.EventStateTextFactory
import app.sport.format.bindScore
import app.text2.LeagueNameText
import app.betting.outcome2.Participants
import app.betting.outcome2.OutcomeSlot
import app.ui.binding.EventHeaderBaseBinding
import eventitems.EventItem
import eventitems.MatchEventItem
import outcomes.EventOutcomesHolder
import outcomes.EventOutcomesView
import match.EventTypes
import match.LayoutResources
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

internal class PagerEventsAdapter : ListBindingAdapter<EventItem>(LayoutResources.pagerEvent, DiffCallback) {

    var outcomesClickListener: ((OutcomeSlot) -> Unit)? = null
    var eventClickListener: ((EventItem) -> Unit)? = null

    /**
     * The view type comes from the item itself, and onCreateViewHolder accepts only 0, so an item
     * reporting any other type makes creation throw.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerEventViewHolder {
        return when (viewType) {
            0 -> PagerEventViewHolder(inflateBinding(parent))
            else -> throw IllegalStateException("Unsupported viewType: $viewType!")
        }
    }

    /**
     * The EventOutcomesView delegate is built once per holder and gets the value of
     * outcomesClickListener at that moment, so reassigning the field later does not reach holders
     * that already exist.
     */
    inner class PagerEventViewHolder(binding: EventHeaderBaseBinding) : BindingViewHolder<MatchEventItem, EventHeaderBaseBinding>(
        binding,
    ), EventOutcomesHolder by EventOutcomesView(
        binding.composeView,
        outcomesListener = outcomesClickListener,
    ) {

        override fun onBound(data: MatchEventItem) {
            // eventClickListener is read when the click happens, so it may be set or changed after
            // binding; each rebind replaces the listener so the click reports the newest item.
            binding.root.setOnClickListener { eventClickListener?.invoke(data) }
            with(binding) {
                setTeam(EventStateTextFactory.textFor(data.state.state))
                setTournament(LeagueNameText(data.leagueName))
                // The "vs" label stays visible only until a complete score or a named participant is shown
                noteTxt.isInvisible =
                    !(data.state.score?.isComplete != true && data.name !is Participants.Name)
                // Any name that is not a Participants.Name falls back to an empty string, which
                // also clears text left by an earlier item on a recycled holder.
                statusTxt.text = (data.name as? Participants.Name)?.name ?: ""
                eventHeaderScore.bindScore(data.state.score, EventTypes.SCORE)

                bindEventOutcomes(data.primaryOutcomes, data.id)
            }
        }
    }

    /**
     * All three checks defer to EventItem, so a non-null payload from getChangePayload lets the
     * list rebind only what changed instead of the whole row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<EventItem>() {
        override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem): Boolean =
            oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem): Boolean =
            oldItem.isContentSame(newItem)

        override fun getChangePayload(oldItem: EventItem, newItem: EventItem): Any? =
            oldItem.getChangePayload(newItem)
    }
}
