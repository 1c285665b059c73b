/*
 * Sets five WebView capabilities in one call, each defaulting to true, so callers pass false only
 * for what they want turned off.
 */
package app.uri

import android.annotation.SuppressLint
import android.webkit.WebSettings

@SuppressLint("SetJavaScriptEnabled")
fun WebSettings.applySettings(
    javaScriptEnabled: Boolean = true,
    allowContentAccess: Boolean = true,
    allowFileAccess: Boolean = true,
    databaseEnabled: Boolean = true,
    domStorageEnabled: Boolean = true
) {
    this.javaScriptEnabled = javaScriptEnabled
    this.allowContentAccess = allowContentAccess
    this.allowFileAccess = allowFileAccess
    this.databaseEnabled = databaseEnabled
    this.domStorageEnabled = domStorageEnabled
}
