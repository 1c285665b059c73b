/*
 * Turns a logged-in user and the balance-visibility flag into the header's name, balance text and
 * toggle icon, all computed once at construction.
 */
package sidenav

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.di.DrawableIds
import app.di.StringIds
import money.format.formatCurrency
import user.session.LoggedUser

class SideNavItem(
    user: LoggedUser,
    shouldShowBalance: Boolean,
    context: Context
) {
    val title: String = user.fullName
    /**
     * When the balance is hidden, the subtitle is the same hidden label that DrawerCloseListener
     * compares against.
     */
    val subtitle: String = if (shouldShowBalance) {
        user.balance.formatCurrency(context)
    } else {
        context.getString(StringIds.balanceHidden)
    }
    val icon: Drawable? =
        AppCompatResources.getDrawable(
            context,
            if (shouldShowBalance) DrawableIds.balanceVisibleIcon else DrawableIds.balanceHiddenIcon
        )
}
