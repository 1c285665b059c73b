/*
 * Maps each MyAccountButton to the title string resource and icon drawable it shows; the adapter
 * builds one for each bound item and hands it to that item's binding.
 */
package cz.garrimex.sazkabet.user.myaccount

import android.content.Context
import android.graphics.drawable.Drawable
import res.IconRes
import app.user3.StringRes

class ButtonAppearance(button: MyAccountButton, context: Context) {
    val titleRes = when (button) {
        MyAccountButton.MY_TICKETS -> StringRes.my_account_my_tickets
        MyAccountButton.CONTESTS -> StringRes.my_account_contests
        MyAccountButton.STATS -> StringRes.my_account_stats
        MyAccountButton.SETTINGS -> StringRes.my_account_settings
    }

    /**
     * Both when expressions are exhaustive over the enum, so a new button constant will not
     * compile until it gets a title and an icon; getDrawable may return null, hence the nullable
     * type.
     */
    val icon: Drawable? = androidx.appcompat.content.res.AppCompatResources.getDrawable(
        context,
        when (button) {
            MyAccountButton.MY_TICKETS -> IconRes.ic_my_tickets
            MyAccountButton.CONTESTS -> IconRes.ic_contests
            MyAccountButton.STATS -> IconRes.ic_stats
            MyAccountButton.SETTINGS -> IconRes.ic_settings
        }
    )
}
