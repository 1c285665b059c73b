/*
 * Shows state.url in a WebView that the factory builds only once. On recomposition the update
 * block reloads only when the view's current url differs from state.url, so the same state never
 * triggers a second load.
 */
package screen

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.uri.applySettings

/**
 * The contest's page in a web view; each page that starts loading is reported to [onPageStarted].
 */
@Composable
fun ComposablePage(
    state: ChlupotocState,
    viewModel: ChlupotocViewModel,
    onPageStarted: (String) -> Unit,
) {
    // fillMaxSize lets the web view take all the space its parent gives it.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.applySettings()
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        onPageStarted(url)
                    }
                }
            }
        },
        update = { view -> if (view.url != state.url) view.loadUrl(state.url) },
    )
}
