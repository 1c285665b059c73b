/*
 * Groups an auth key with two lists of per-purpose consents, serialized under the names w|c, w|da
 * and w|sa; either list may be null.
 */
package cz.garrimex.bravovel.model.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebViewConsents(
    @SerialName("w|c")
    val authKey: String,
    @SerialName("w|da")
    val garrimexConsents: List<WebViewConsent>?,
    @SerialName("w|sa")
    val garrimexKlubConsents: List<WebViewConsent>?
)
