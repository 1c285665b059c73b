/*
 * Builds the league list screen's RecyclerView: a linear layout manager, a divider decoration for
 * one layout id, and a spacing decoration over three layout ids. It also attaches a new
 * LeagueAdapter whose two click callbacks both forward to the delegate. The adapter is returned so
 * the caller can feed it items.
 */
package league.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingDecoration
import decoration.ViewTypeDividerDecoration
import leagues.LeagueAdapter
import leaguelist.delegate.LeagueListDelegate
import resources.LayoutResources

/**
 * Passed as the third argument to SpacingDecoration; it holds only the league title layout.
 */
private val pinnedIds = setOf(LayoutResources.layout_leagues_title)

fun setupLeagueList(recyclerView: RecyclerView, leagueListDelegate: LeagueListDelegate): LeagueAdapter {
    val adapter = LeagueAdapter().apply {
        // Both callbacks call the same delegate method, so a click reported through either one
        // ends up at onLeagueClicked.
        onItemClick = { leagueListDelegate.onLeagueClicked(it) }
        itemClickListener = { leagueListDelegate.onLeagueClicked(it) }
    }
    recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
                ViewTypeDividerDecoration(
                        context,
                        LayoutResources.layout_medium_divider)
        )
        addItemDecoration(SpacingDecoration(
                context,
                setOf(
                        LayoutResources.layout_medium_divider,
                        LayoutResources.layout_list_row,
                        LayoutResources.layout_leagues_title
                ),
                pinnedIds))
        // The explicit this is required, because a bare adapter here would resolve to the local
        // val rather than the RecyclerView property.
        this.adapter = adapter
    }
    return adapter
}
