package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands [uri] (a phone number, an e-mail address) to the app that takes it; [onError] runs when
 * no app does.
 */
fun Context.openExternalUri(uri: String, onError: () -> Unit) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (e: ActivityNotFoundException) {
        onError()
    }
}
