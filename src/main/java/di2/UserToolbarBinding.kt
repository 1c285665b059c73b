/*
 * Connects a UserToolbarDelegate's LiveData to a toolbar Menu and tints its items. The observers
 * registered on owner reapply the config, username and balance each time one of them changes.
 * Clicks are then wired, and each item is tinted once. Items with an action view have their known
 * icon and text children tinted with a color state list. Other items have their icon drawable
 * tinted with a single resolved color.
 */
package di2

import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import res.ToolbarIds

fun bindToolbarMenu(
    activity: FragmentActivity,
    owner: LifecycleOwner = activity,
    menu: Menu,
    iconTintRes: Int,
    userToolbarDelegate: UserToolbarDelegate,
) {
    userToolbarDelegate.toolbarMenuConfig.observe(owner) { menu.applyMenuConfig(it) }
    userToolbarDelegate.username.observe(owner) { menu.setUsername(it) }
    userToolbarDelegate.balance.observe(owner) { menu.setBalance(activity, it) }
    menu.setupMenuClickListeners(activity)
    for (i in 0 until menu.size()) {
        val item = menu.getItem(i)
        // Every item without an action view must have an icon, because a null icon throws at the
        // !! here.
        item.actionView?.run { tintActionView(item.itemId, this, iconTintRes) }
            ?: DrawableCompat.setTint(item.icon!!, ContextCompat.getColor(activity, iconTintRes))
    }
}

private fun tintActionView(itemId: Int, v: View, iconTintRes: Int) {
    val colorStateList = ContextCompat.getColorStateList(v.context, iconTintRes)
    // An item id outside these three leaves its action view untinted.
    when (itemId) {
        ToolbarIds.LOGGED_IN_ITEM -> {
            v.findViewById<ImageView>(ToolbarIds.LOGGED_IN_ICON)?.imageTintList = colorStateList
            v.findViewById<TextView>(ToolbarIds.BALANCE_TEXT)?.setTextColor(colorStateList)
            v.findViewById<TextView>(ToolbarIds.USERNAME_TEXT)?.setTextColor(colorStateList)
        }
        ToolbarIds.TICKETS_ITEM -> {
            v.findViewById<ImageView>(ToolbarIds.TICKETS_ICON)?.imageTintList = colorStateList
            v.findViewById<TextView>(ToolbarIds.TICKETS_TEXT)?.setTextColor(colorStateList)
        }
        ToolbarIds.LOGIN_ITEM -> {
            v.findViewById<ImageView>(ToolbarIds.LOGIN_ICON)?.imageTintList = colorStateList
            v.findViewById<TextView>(ToolbarIds.LOGIN_TEXT)?.setTextColor(colorStateList)
        }
    }
}
