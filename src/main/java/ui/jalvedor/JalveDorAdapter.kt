/*
 * Turns a list of JalveDorItem rows into six kinds of view holder, chosen by each item's itemType.
 * The holders are inner classes, so their click handlers reach the adapter's listener fields at
 * the moment of the event. Listeners set or replaced after binding take effect without a rebind,
 * and a null listener makes the event do nothing. Stake edits flow from the EditText through
 * StakeTextWatcher to stakeChangeListener. List updates are diffed through the items' own
 * comparison methods in OutcomeDiffCallback.
 */
package ui.jalvedor

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.jalvedor.JalveDorAkoItem
import app.jalvedor.JalveDorCombinatorFooterItem
import app.jalvedor.JalveDorCombinatorHeaderItem
import app.jalvedor.JalveDorCombinatorItem
import app.jalvedor.JalveDorCombinatorStakeItem
import app.jalvedor.JalveDorItem
import app.jalvedor.JalveDorSingleItem
import app.jalvedor.OutcomeItem
import app.elrevia.JalveDorType
import app.bindings.ItemJalveDorAkoBinding as JalveDorAkoBinding
import app.bindings.ItemJalveDorCombinatorBinding as JalveDorCombinatorBinding
import app.bindings.ItemJalveDorCombinatorGroupBinding as JalveDorCombinatorHeaderBinding
import app.bindings.ItemJalveDorCombinatorStakesBinding as JalveDorCombinatorStakeBinding
import app.bindings.ItemJalveDorCombinatorFooterBinding as JalveDorSectionBinding
import app.bindings.ItemJalveDorCombinatorCombinationsBinding as JalveDorSingleBinding
import app.jalvedor.data.BetDetailsContainerLayout
import app.bindings.EventStateBinding
import app.text.replaceCommasWithDots
import betting.input.addStakeFilters
import jalvedor.combi.ItemSeparatorDecoration
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class JalveDorAdapter :
    ListBindingAdapter<JalveDorItem>(BetDetailsContainerLayout.item_bet_slip_ako, OutcomeDiffCallback) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda. It receives the stake type of the
     * edited row, the entered text after commas are turned into dots, and the cursor end at the
     * time of the edit.
     */
    fun interface StakeChangeListener {
        fun onStakeChanged(stakeType: JalveDorType.Combinator, value: String, selectionEnd: Int)
    }

    var outcomeClickListener: ((outcomeItem: OutcomeItem) -> Unit)? = null
    var combiClickListener: ((combiItem: JalveDorCombinatorItem) -> Unit)? = null
    var stakeChangeListener: StakeChangeListener? = null
    var headerClickListener: (() -> Unit)? = null
    var deleteClickListener: (() -> Unit)? = null

    /**
     * The itemType must be one of 0 to 5 to match a branch in onCreateViewHolder; any other value
     * makes holder creation fail through error() with an IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out JalveDorItem, out ViewDataBinding> =
        when (viewType) {
            // Type 0 is the only branch that calls inflateBinding without passing a layout.
            0 -> BetAkoSlipViewHolder(inflateBinding(parent))
            1 -> JalveDorOutcomeViewHolder(
                inflateBinding(
                    parent,
                    BetDetailsContainerLayout.item_bet_slip_combinator
                )
            )
            2 -> JalveDorFooterViewHolder(
                inflateBinding(
                    parent,
                    BetDetailsContainerLayout.item_bet_slip_combinator_group
                )
            )
            3 -> JalveDorStatusViewHolder(
                inflateBinding(
                    parent,
                    BetDetailsContainerLayout.item_bet_slip_combinator_combinations
                )
            )
            4 -> JalveDorStakeViewHolder(
                inflateBinding(parent, BetDetailsContainerLayout.item_bet_slip_combinator_stakes)
            )
            5 -> JalveDorSectionViewHolder(
                inflateBinding(parent, BetDetailsContainerLayout.item_bet_slip_combinator_footer)
            )
            else -> error("Unknown viewType: $viewType")
        }

    inner class BetAkoSlipViewHolder(binding: JalveDorAkoBinding) :
        BindingViewHolder<JalveDorAkoItem, JalveDorAkoBinding>(binding) {
        /**
         * There is one header binder per holder, created once and rebound with the new outcome
         * each time the holder is reused.
         */
        private val outcomeBinder =
            JalveDorOutcomeHeader(binding.includeJalveDorOutcome, binding.imageButtonBetAkoSlipDelete)

        override fun onBound(data: JalveDorAkoItem) {
            super.onBound(data)
            outcomeBinder.bind(data.outcomeItem)
        }
    }

    inner class JalveDorSectionViewHolder(binding: JalveDorSectionBinding) :
        BindingViewHolder<JalveDorCombinatorFooterItem, JalveDorSectionBinding>(binding) {
        private val summaryAdapter = JalveDorSummaryAdapter()

        /**
         * These listeners are attached once per holder because they capture no row data; when
         * tapped they call whatever header and delete callbacks the adapter holds at that time.
         */
        init {
            with(binding) {
                sectionHeader.setOnClickListener {
                    headerClickListener?.invoke()
                }
            }
            // The nested list gets its layout manager, adapter and separator once; each bind only
            // swaps the list contents.
            with(binding.recyclerSummary) {
                layoutManager = LinearLayoutManager(context)
                adapter = summaryAdapter
                addItemDecoration(ItemSeparatorDecoration(context))
            }
            binding.imageButtonDelete.setOnClickListener {
                deleteClickListener?.invoke()
            }
        }

        override fun onBound(data: JalveDorCombinatorFooterItem) {
            super.onBound(data)
            // submitList lets the nested adapter diff the new summary rows against those of the
            // row this holder showed before, using SummaryDiffCallback.
            summaryAdapter.submitList(data.possibleErrors.numberOfErrorsWithPossibleWins)
        }
    }

    inner class JalveDorStatusViewHolder(binding: JalveDorSingleBinding) :
        BindingViewHolder<JalveDorSingleItem, JalveDorSingleBinding>(binding)

    inner class JalveDorFooterViewHolder(binding: JalveDorCombinatorHeaderBinding) :
        BindingViewHolder<JalveDorCombinatorHeaderItem, JalveDorCombinatorHeaderBinding>(binding)

    inner class JalveDorOutcomeViewHolder(binding: JalveDorCombinatorBinding) :
        BindingViewHolder<JalveDorCombinatorItem, JalveDorCombinatorBinding>(binding) {
        private val outcomeBinder = JalveDorOutcomeHeader(
            binding.includeJalveDorOutcome,
            binding.imageButtonJalveDorCombinatorDelete
        )

        override fun onBound(data: JalveDorCombinatorItem) {
            super.onBound(data)
            outcomeBinder.bind(data.outcomeItem)
            // This listener is set on every bind, not in init, because the lambda captures this
            // bind's data; otherwise a recycled holder would report the item it showed earlier.
            binding.outcomeRoot.setOnClickListener {
                combiClickListener?.invoke(data)
            }
        }
    }

    inner class JalveDorOutcomeHeader(
        includeJalveDorOutcome: EventStateBinding,
        imageButtonDelete: ImageButton,
    ) {
        private val deleteButton = imageButtonDelete
        private val changeIndicator = includeJalveDorOutcome.iconView
        private val indicatorAnimator = OddsChangeAnimator(changeIndicator)

        fun bind(outcomeItem: OutcomeItem) {
            // Hiding first clears any arrow left from the outcome this view showed before it was
            // recycled, so only a changed outcome shows the indicator.
            indicatorAnimator.hide()
            if (outcomeItem.oddsState.isChanged)
                indicatorAnimator.showOdds(outcomeItem.oddsState)

            // The listener is replaced on each bind, so it reports the outcome currently shown.
            deleteButton.setOnClickListener {
                outcomeClickListener?.invoke(outcomeItem)
            }
        }
    }

    inner class JalveDorStakeViewHolder(binding: JalveDorCombinatorStakeBinding) :
        BindingViewHolder<JalveDorCombinatorStakeItem, JalveDorCombinatorStakeBinding>(binding) {
        /**
         * Holds the watcher added on the last bind, so the next bind can remove it before it
         * touches the text.
         */
        private var textWatcher: TextWatcher? = null

        override fun onBound(data: JalveDorCombinatorStakeItem) {
            super.onBound(data)
            val stake = data.stake.toPlainString()

            with(binding.editCombiJalveDorStake) {
                addStakeFilters()
                // Removal must come before setText. Otherwise setting the bound value would fire
                // the old watcher, which would report the program's own text as a user edit for
                // the previous item.
                removeTextChangedListener(textWatcher)
                setText(stake, TextView.BufferType.EDITABLE)
                // With no saved cursor, focusing the field selects the whole stake, so typing
                // replaces it; with a saved cursor the caret is placed instead. For example, for
                // stake "12.5" and selectedLines 7, the caret goes to 4, the end of the text.
                setSelectAllOnFocus(data.selectedLines == null)

                // Restore the cursor position, coerced at most to the length of the text.
                data.selectedLines?.let { value ->
                    binding.editCombiJalveDorStake.setSelection(
                        value.coerceAtMost(stake.length)
                    )
                }
            }

            // A fresh watcher on each bind captures this item, so afterTextChanged reports this
            // row's stakeType. It is added only after the text is set, so only later edits reach
            // the listener.
            textWatcher = StakeTextWatcher(
                adapter = this@JalveDorAdapter,
                item = data,
                binding = binding
            )
                .also { binding.editCombiJalveDorStake.addTextChangedListener(it) }
        }
    }

    /**
     * This is not an inner class, so the adapter is passed in explicitly. stakeChangeListener is
     * read on each change, so whichever listener is current gets the update.
     */
    private class StakeTextWatcher(
        private val adapter: JalveDorAdapter,
        private val item: JalveDorCombinatorStakeItem,
        private val binding: JalveDorCombinatorStakeBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // doesn't matter
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // doesn't matter
        }

        /**
         * selectionEnd is read from the field once the change is complete, so it is the caret
         * position after this edit.
         */
        override fun afterTextChanged(s: Editable?) {
            adapter.stakeChangeListener?.onStakeChanged(
                stakeType = item.stakeType,
                value = s.toString().replaceCommasWithDots(),
                selectionEnd = binding.editCombiJalveDorStake.selectionEnd
            )
        }
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs whose areItemsTheSame is true, and
     * getChangePayload only for those whose contents then differ. The result of mergeWith becomes
     * the payload passed with that change to the bind call.
     */
    private object OutcomeDiffCallback : DiffUtil.ItemCallback<JalveDorItem>() {
        override fun areItemsTheSame(oldItem: JalveDorItem, newItem: JalveDorItem): Boolean =
            oldItem.isSameKind(newItem)

        override fun areContentsTheSame(oldItem: JalveDorItem, newItem: JalveDorItem): Boolean =
            oldItem.matchesExactly(newItem)

        override fun getChangePayload(oldItem: JalveDorItem, newItem: JalveDorItem): Any? =
            oldItem.mergeWith(newItem)
    }
}
