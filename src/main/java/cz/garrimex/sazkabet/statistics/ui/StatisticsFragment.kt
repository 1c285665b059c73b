/*
 * Shows a statistics table built from the view model's list of items. newInstance is the way to
 * create the fragment with its three strings as arguments. Once the view exists, the fragment puts
 * a progress placeholder on the binding and then sets up the RecyclerView. Row toggle events go to
 * the view model, and each list the view model sends through uiItems replaces the adapter
 * contents.
 */
package cz.garrimex.sazkabet.statistics.ui

import placeholder.ProgressPlaceholder
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.garrimex.sazkabet.R
import adapters.StatisticsAdapter
import databinding.FragmentStatisticsBinding
import decoration.SportsDecoration
import decoration.SpanDecoration
import design.Spacing
import ui.base2.BindingFragment

class StatisticsFragment :
        BindingFragment<FragmentStatisticsBinding, StatisticsViewModel>(
                layoutId = R.layout.fragment_statistics,
                viewModelClass = StatisticsViewModel::class,
        ) {

    companion object {
        private val primarySportIds = setOf(4, 6, 0, 1, 2)
        private val defaultSportIds = setOf(0)

        /**
         * The strings are stored as the fragment's arguments bundle rather than as fields, so the
         * platform restores them when it recreates the fragment.
         */
        fun newInstance(
                sportCode: String,
                sportName: String,
                leagueName: String,
        ): StatisticsFragment {
            return StatisticsFragment().apply {
                arguments = StatisticsArgs(sportCode, sportName, leagueName).toBundle()
            }
        }
    }

    private fun setupTable() = with(binding.recyclerView) {
        val tableAdapter = StatisticsAdapter().also {
            // Toggle callbacks are method references into the view model. The adapter's list
            // changes only through the uiItems observation below.
            it.setOnWrapperToggle(viewModel::toggleTableWrapper)
            it.setOnTableToggle(viewModel::toggleSelectedTable)
        }
        layoutManager = LinearLayoutManager(context)
        adapter = tableAdapter
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        addItemDecoration(
                SportsDecoration(
                        context = context,
                        primarySports = primarySportIds,
                        defaultSports = defaultSportIds,
                        spacing = Spacing.SMALL,
                )
        )
        addItemDecoration(SpanDecoration(context, intArrayOf(4)))

        // Each emission is passed to submitList, which diffs it against the current list, so only
        // changed rows are rebound.
        observe(viewModel.uiItems) {
            tableAdapter.submitList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder is set before the table is wired, so it is already on the binding before
        // the first list arrives.
        binding.placeholder = ProgressPlaceholder(requireContext())
        setupTable()
    }
}
