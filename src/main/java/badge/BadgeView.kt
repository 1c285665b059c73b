/*
 * Finds the badge TextView inside one bottom navigation menu item, inflating the badge layout into
 * that item when it is missing. It returns null when no item view has the given id.
 */
package badge

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.di.LayoutIds
import app.di.ViewIds

fun findBadgeView(navigationView: BottomNavigationView, menuItemRes: Int): TextView? {
    return findOrInflateBadgeView(navigationView, menuItemRes)
}

private fun findOrInflateBadgeView(navigationView: BottomNavigationView, menuItemRes: Int): TextView? {
    val bottomNavigationItemView = navigationView.findViewById<ViewGroup>(menuItemRes)
    bottomNavigationItemView?.let {
        var textView = it.findViewById<TextView>(ViewIds.badgeText)
        if(textView==null){
            // The badge is inflated into the menu item the first time it is needed
            LayoutInflater.from(it.context)
                .inflate(LayoutIds.badgeLayout, it, true)
            // Inflating with attachToRoot true adds the badge to the item, so later calls find it
            // without inflating again. The !! requires the badge layout to contain the badgeText
            // view.
            textView = it.findViewById<TextView>(ViewIds.badgeText)!!
        }
        return textView
    }
    return null
}
