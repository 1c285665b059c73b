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

    /**
     * Lets the player write an e-mail to [recipient] with [subject] and [body] filled in, in the
     * app they pick from a chooser titled [title].
     */
    fun share(activity: Activity, recipient: String, title: String, subject: String, body: String) {
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(email, title))
    }
}
