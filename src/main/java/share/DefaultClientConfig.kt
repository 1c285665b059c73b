package share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.user3.UserStrings

/**
 * Opens the phone dialer with the support line, for a player whose one-time code did not arrive.
 */
class DefaultClientConfig {
    fun startDialSupport(activity: Activity) {
        val number = activity.getString(UserStrings.support_phone_number)
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
