/*
 * Lays out an error message built from one throwable. ErrorPresentation maps the throwable to an
 * icon, a headline and a description, which are shown in a centred column. Optional retry and
 * cancel icon buttons follow them.
 */
package app.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.viewstate.ErrorPresentation

/**
 * Error state of a screen or dialog: the icon, headline and description that ErrorPresentation
 * gives for throwable, then a retry button when onRetry is given and a cancel button when
 * onCancelClick is given.
 */
@Composable
fun ErrorContent(
    throwable: Throwable?,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // Rebuilt only when the context changes, not on every recomposition.
    val presentation = remember(context) { ErrorPresentation(context) }
    // Items sit 8dp apart, and the group is centred vertically inside the 16dp padding.
    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    ) {
        // The same throwable, null included, goes to the icon, headline and description mappings,
        // so all three describe one error.
        Icon(
            painter = painterResource(id = presentation.iconMapping.iconFor(throwable)),
            contentDescription = null,
        )
        Text(
            text = presentation.headlineMapping.messageFor(throwable),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Text(
            text = presentation.descriptionMapping.messageFor(throwable),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center,
        )
        // The row is always added. With neither callback it is empty, but the 8dp spacing before
        // it still remains.
        Row {
            // Each button appears only when its callback is non-null, so a caller gets retry,
            // cancel, both or neither.
            if (onRetry != null) {
                IconButton(onClick = onRetry) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
            }
            if (onCancelClick != null) {
                IconButton(onClick = onCancelClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
