/*
 * Serializes one app's consent for a purpose under the short serial names at, p and s, with the
 * consent flag held as an Int.
 */
package cz.garrimex.bravovel.model.webview

import cz.garrimex.bravovel.model.Purpose
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebViewConsent(
    @SerialName("at")
    val app: String,
    @SerialName("p")
    val purpose: Purpose,
    @SerialName("s")
    val isConsented: Int
)
