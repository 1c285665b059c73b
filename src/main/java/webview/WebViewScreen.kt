/*
 * Composes a bar holding the title and history buttons above a WebView 560 dp high. The factory
 * creates the WebView once and keeps it in remembered state, so the bar's back and forward buttons
 * can drive it. Its client sends every link to viewModel.onLinkClicked and reports page starts and
 * history changes through the callbacks.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.uri.applySettings
import ui.theme.AppTheme

/**
 * The web sheet's page under a bar with its title, the history's back and forward and a close. The
 * page's links go to the view model (onLinkClicked); a page that starts loading, and the history's
 * changes, are reported through the callbacks.
 */
@Composable
fun WebViewScreen(
    state: WebViewState,
    viewModel: WebViewModel,
    onPageStarted: (String) -> Unit,
    onCanGoBackChanged: (Boolean) -> Unit,
    onCanGoForwardChanged: (Boolean) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Null until the factory runs, and until then the back and forward clicks do nothing.
    val webView = remember { mutableStateOf<WebView?>(null) }
    Column {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The title's weight of 1 takes the width the icons leave, and a null title shows as
            // empty text.
            Text(
                text = state.title.orEmpty(),
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                color = AppTheme.colors.text.primary,
            )
            // Enabled only while state.canGoBack is true, and that value changes only through
            // onCanGoBackChanged.
            IconButton(onClick = { webView.value?.goBack() }, enabled = state.canGoBack) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            IconButton(onClick = { webView.value?.goForward() }, enabled = state.canGoForward) {
                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
            }
            // Close only calls onNavigateUp and does not touch the WebView.
            IconButton(onClick = onNavigateUp) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        // The factory runs once per view. update runs on recomposition and loads state.url only
        // when it differs from the view's url: a change from page A to page B loads B, while the
        // same url loads nothing.
        AndroidView(
            modifier = Modifier.fillMaxWidth().height(560.dp),
            factory = { context ->
                WebView(context).apply {
                    settings.applySettings()
                    webViewClient = object : WebViewClient() {
                        // Returning true stops the WebView loading the link itself, so the link
                        // reaches the page only as a view model event.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            viewModel.onLinkClicked(request.url)
                            return true
                        }

                        // If the caller writes this url into state.url, the next update finds it
                        // equal to view.url and does not reload it.
                        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                            onPageStarted(url)
                        }

                        // Reads both flags again from the view after each history change, so the
                        // bar's buttons follow it.
                        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                            onCanGoBackChanged(view.canGoBack())
                            onCanGoForwardChanged(view.canGoForward())
                        }
                    }
                    // Makes the new view available to the bar's buttons.
                    webView.value = this
                }
            },
            update = { view -> if (view.url != state.url) view.loadUrl(state.url) },
        )
    }
}
