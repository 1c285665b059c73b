/*
 * Highlights the toolbar menu item that matches the current destination. On each change, both
 * known menu items are first reset to the unselected colour. Then the item mapped from the
 * destination id, if there is one, is tinted as selected, and unmapped destinations leave both
 * unselected. Tinting reaches every leaf view inside an item's action view, collected recursively.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.jalvedor.data.ViewIds
import app.user3.LeagueMenuIds
import app.resources.DividerColorRes
import app.resources.ToolbarIds
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ToolbarIconSelectionListener(
    private val toolbar: Toolbar,
) : NavController.OnDestinationChangedListener {

    /**
     * Flattens a view tree into its leaf views, depth-first. A ViewGroup itself is never part of
     * the result, and a ViewGroup with no children yields an empty list.
     */
    private fun collectChildViews(viewGroup: View): List<View> {
        return when (viewGroup) {
            is ViewGroup -> (0 until viewGroup.childCount).flatMap { collectChildViews(viewGroup.getChildAt(it)) }
            else -> listOf(viewGroup)
        }
    }

    private val menuItemIds = listOf(
        ToolbarIds.VIRTUAL_SPORTS,
        ToolbarIds.EPF,
    )

    private val destinationToMenuId = mapOf(
        ViewIds.VIRTUAL_SPORTS_NAVIGATION to ToolbarIds.VIRTUAL_SPORTS,
        ViewIds.BET_DETAIL to ToolbarIds.VIRTUAL_SPORTS,
        ViewIds.VIRTUAL_SPORTS_GAME_DETAIL to ToolbarIds.VIRTUAL_SPORTS,
        LeagueMenuIds.EPF to ToolbarIds.EPF,
    )

    private fun setMenuItemSelected(menuItemId: Int, selected: Boolean) {
        val tintColor = ContextCompat.getColor(
            toolbar.context,
            if (selected) DividerColorRes.selected else DividerColorRes.unselected
        )
        // A missing menu item, or one without an action view, yields no views, so nothing is
        // tinted. Only ImageView and TextView leaves change; other view types are skipped.
        toolbar.menu.findItem(menuItemId)?.actionView?.let(::collectChildViews).orEmpty()
            .forEach { view ->
                when (view) {
                    is ImageView -> {
                        view.isSelected = selected
                        view.setColorFilter(tintColor)
                    }

                    is TextView -> {
                        view.setTextColor(tintColor)
                    }
                }
            }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        menuItemIds.forEach { menuIconId ->
            setMenuItemSelected(menuIconId, selected = false)
        }

        destinationToMenuId[destination.id]?.let { menuItemId ->
            setMenuItemSelected(menuItemId, selected = true)
        }
    }
}
