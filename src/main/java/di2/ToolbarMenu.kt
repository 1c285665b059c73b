/*
 * Extension functions on an Android Menu that route clicks to the host activity and push session
 * state into the toolbar's items. For each enabled item, click routing uses the action view's
 * click listener when the item has an action view, and the item's own menu click listener
 * otherwise; both forward to onOptionsItemSelected. The setters find views inside the logged-in
 * item's action view and write balance text, username text or visibility from a ToolbarMenuConfig.
 * Every lookup is null-safe, so a missing item or view is skipped.
 */
package di2

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import res.ToolbarIds
import money.format.formatCurrency
import java.math.BigDecimal

/**
 * Routes clicks on enabled menu items, or on their action views, to the activity's
 * onOptionsItemSelected.
 */
fun Menu.setupMenuClickListeners(activity: FragmentActivity?) {
    // Disabled items are filtered out once here, so an item enabled later gets no listener.
    children
        .filter(::isItemEnabled)
        .forEach { item ->
            item.actionView?.setOnClickListener {
                selectOptionsItem(activity, item, it)
            } ?: item.setOnMenuItemClickListener {
                selectMenuItem(activity, it)
            }
        }
}

private fun isItemEnabled(item: MenuItem): Boolean = item.isEnabled

private fun selectOptionsItem(activity: FragmentActivity?, item: MenuItem, v: View) {
    activity?.onOptionsItemSelected(item)
}

private fun selectMenuItem(activity: FragmentActivity?, item: MenuItem): Boolean {
    activity?.onOptionsItemSelected(item)
    // Returning true marks the click as handled, even when activity is null.
    return true
}

fun Menu.setBalance(context: Context, balance: BigDecimal) {
    findItem(ToolbarIds.LOGGED_IN_ITEM)?.actionView?.findViewById<TextView?>(ToolbarIds.BALANCE_TEXT)
        ?.text = balance.formatCurrency(context)
}

fun Menu.setUsername(userName: String) {
    findItem(ToolbarIds.LOGGED_IN_ITEM)?.actionView?.findViewById<TextView?>(ToolbarIds.USERNAME_TEXT)
        ?.text = userName
}

fun Menu.applyMenuConfig(config: ToolbarMenuConfig) {
    findItem(ToolbarIds.TICKETS_ITEM)?.setVisible(config.isTicketsVisible)
    findItem(ToolbarIds.LOGGED_IN_ITEM)?.let { loggedItem ->
        loggedItem.setVisible(config.isLoggedInVisible)
        loggedItem.actionView?.findViewById<TextView?>(ToolbarIds.BALANCE_TEXT)?.visibility =
            if (config.isBalanceVisible) View.VISIBLE else View.GONE
        loggedItem.actionView?.findViewById<TextView?>(ToolbarIds.USERNAME_TEXT)?.visibility =
            if (config.isUsernameVisible) View.VISIBLE else View.GONE
    }
    findItem(ToolbarIds.LOGIN_ITEM)?.setVisible(config.isLoginVisible)
}
