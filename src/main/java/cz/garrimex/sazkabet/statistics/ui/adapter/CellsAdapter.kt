/*
 * Adapter for a list of CellItem rows. Each row gets a layout by its subtype, and that layout id
 * also serves as the view type for choosing the holder. Most subtypes share a default holder that
 * binds the output of CellMapper.map. LastGames rows feed a five-column grid, and NestedTable rows
 * host another CellsAdapter, so tables can nest to any depth. Every grid and nested adapter is
 * given the one RecycledViewPool passed in, so last-games views can be reused across all levels.
 */
package cz.garrimex.sazkabet.statistics.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.binding.ListBindingAdapter
import recyclerview.binding.BindingViewHolder
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.BR
import model.CellItem
import databinding.ItemLastGamesBinding
import databinding.ItemNestedTableBinding
import databinding.ItemDividerBinding
import databinding.ItemSummaryBinding
import adapters.LastGamesAdapter
import cells.CellMapper
import cells.SummaryCell

class CellsAdapter(
    private val lastGamesViewPool: RecyclerView.RecycledViewPool,
) : ListBindingAdapter<CellItem>(LAYOUT, CellItemDiff) {

    private companion object {
        /**
         * This is the default layout handed to the base adapter, and it is the same as the header
         * layout.
         */
        private val LAYOUT = R.layout.item_header
    }

    // LAYOUT VIEWS

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types, so this mapping must stay in step with
        // onCreateViewHolder. The eight subtypes listed together share item_empty and reach
        // DefaultViewHolder. Any other subtype throws IllegalStateException through error.
        return when (val item = getItem(position)) {
            // Content
            is CellItem.Header -> R.layout.item_header
            is CellItem.Summary -> R.layout.item_summary
            is CellItem.LastGames -> R.layout.item_last_games
            is CellItem.Empty,
            is CellItem.Loading,
            is CellItem.Error,
            is CellItem.Spacer,
            is CellItem.Footer,
            is CellItem.Banner,
            is CellItem.Title,
            is CellItem.Note,
            -> R.layout.item_empty
            is CellItem.Divider -> R.layout.item_divider

            // Wrapper
            is CellItem.NestedTable -> R.layout.item_nested_table
            else -> error("Unsupported item: $item")
        }
    }

    /**
     * Span width is read from the item, not from its view type, so two items with the same layout
     * can span differently.
     */
    fun getSpanSize(position: Int): Int {
        return getItem(position).spanSize
    }

    // BINDING HOLDERS

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<CellItem, *> = when (viewType) {
        // The unchecked casts hold because getItemViewType returns each of these layouts only for
        // the matching subtype. Header and item_empty rows fall to the else branch.
        R.layout.item_last_games -> LastGamesViewHolder(
            inflateBinding<ItemLastGamesBinding>(parent, viewType)
        ) as BindingViewHolder<CellItem, *>

        R.layout.item_summary -> WidgetViewHolder(
            inflateBinding<ItemSummaryBinding>(parent, viewType)
        ) as BindingViewHolder<CellItem, *>

        R.layout.item_divider -> PlaceholderViewHolder(
            inflateBinding<ItemDividerBinding>(parent, viewType)
        ) as BindingViewHolder<CellItem, *>

        R.layout.item_nested_table -> NestedAdapterViewHolder(
            inflateBinding<ItemNestedTableBinding>(parent, viewType)
        ) as BindingViewHolder<CellItem, *>

        else -> DefaultViewHolder(
            inflateBinding(parent, viewType)
        )
    }

    private inner class DefaultViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder<CellItem, ViewDataBinding>(binding) {

        override fun bind(data: CellItem) {
            super.bind(data)
            // Every layout that reaches this holder needs an `item` binding variable to receive
            // the mapped cell.
            binding.setVariable(BR.`item`, CellMapper.map(data))
        }
    }

    // WRAPPER HOLDERS

    private inner class LastGamesViewHolder(
        binding: ItemLastGamesBinding,
    ) : BindingViewHolder<CellItem.LastGames, ItemLastGamesBinding>(binding) {

        /**
         * Each holder owns its grid adapter. The row views come from the shared pool.
         */
        private val tableAdapter = LastGamesAdapter()

        init {
            binding.recyclerView.apply {
                // There are five columns, and the reversed layout direction puts the first game in
                // the rightmost column. With three games, the three rightmost columns are filled.
                layoutManager = object : GridLayoutManager(context, 5) {
                    // Fills the grid from right to left
                    override fun isLayoutRTL(): Boolean {
                        return true
                    }
                }
                adapter = tableAdapter
                // Animations are off, so rebinding a recycled holder does not animate the grid.
                itemAnimator = null
                setRecycledViewPool(lastGamesViewPool)
            }
        }

        override fun bind(data: CellItem.LastGames) {
            super.bind(data)
            tableAdapter.submitList(data.games)
        }
    }

    private inner class NestedAdapterViewHolder(
        binding: ItemNestedTableBinding,
    ) : BindingViewHolder<CellItem.NestedTable, ItemNestedTableBinding>(binding) {

        /**
         * Every nested holder creates its own CellsAdapter but passes along the same pool. A
         * NestedTable inside a NestedTable builds a further adapter the same way.
         */
        private val nestedAdapter = CellsAdapter(lastGamesViewPool)

        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = nestedAdapter
                itemAnimator = null
                addItemDecoration(CellSpacingDecoration(context))
            }
        }

        override fun bind(data: CellItem.NestedTable) {
            super.bind(data)
            binding.recyclerView.apply {
                (layoutManager as LinearLayoutManager).orientation = when (data.orientation) {
                    CellItem.NestedTable.Orientation.VERTICAL -> LinearLayoutManager.VERTICAL
                    CellItem.NestedTable.Orientation.HORIZONTAL -> LinearLayoutManager.HORIZONTAL
                }
                setAdapter(nestedAdapter)
                nestedAdapter.submitList(data.games)
            }
        }
    }

    /**
     * Divider rows get only the base binding and no extra variables.
     */
    private inner class PlaceholderViewHolder(
        binding: ItemDividerBinding
    ) : BindingViewHolder<CellItem.Divider, ItemDividerBinding>(binding)

    private inner class WidgetViewHolder(
        binding: ItemSummaryBinding
    ) : BindingViewHolder<CellItem.Summary, ItemSummaryBinding>(binding) {

        override fun bind(data: CellItem.Summary) {
            super.bind(data)
            // The summary row is wrapped in SummaryCell and set through the generated setter, not
            // through setVariable.
            binding.setSummary(SummaryCell(data))
        }
    }
}
