package links

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens links from a screen.
 */
object ActivityLinks {

    /**
     * Opens [url] in the app that handles it: one of this app's deep links reaches MainActivity,
     * a web address the browser.
     */
    fun open(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
