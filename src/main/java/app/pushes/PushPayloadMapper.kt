/*
 * Reads Firebase push messages, taking the title and body from the notification part. A
 * DorsalinPayload is built from the attributes JSON string and the url, read either from the
 * message data map or from a Bundle. The attributes and the url are combined through
 * ifBothNotNull, and a missing key gives a null value for that input.
 */
package app.pushes

import com.squareup.moshi.Moshi
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import cz.garrimex.sazkabet.pushes.DorsalinAttributes
import cz.garrimex.sazkabet.pushes.DorsalinPayload
import nullsafe.ifBothNotNull

class PushPayloadMapper(private val moshi: Moshi) {

    fun getTitle(remoteMessage: RemoteMessage): String? = remoteMessage.notification?.title

    fun getBody(remoteMessage: RemoteMessage): String? = remoteMessage.notification?.body

    /**
     * Checks only that the key is present, not that its JSON parses, so fromData can still return
     * null afterwards.
     */
    fun hasAttributes(remoteMessage: RemoteMessage) = remoteMessage.data.containsKey("attributes")

    fun fromData(data: Map<String, String>): DorsalinPayload? =
        ifBothNotNull(parseAttributes(data["attributes"]), extractUrl(data)) { _attributes, _url -> DorsalinPayload(_attributes, _url) }

    fun fromBundle(bundle: Bundle?): DorsalinPayload? =
        ifBothNotNull(parseAttributes(bundle?.getString("attributes")), bundle?.getString("url")) { _attributes, _url -> DorsalinPayload(_attributes, _url) }

    /**
     * Null input skips parsing. Moshi's fromJson returns null for a JSON null literal and throws
     * on malformed JSON.
     */
    private fun parseAttributes(attributesString: String?): DorsalinAttributes? {
        return attributesString?.let {
            moshi.adapter(DorsalinAttributes::class.java).fromJson(it)
        }
    }

    private fun extractUrl(data: Map<String, String>) = data["url"]

    companion object
}
