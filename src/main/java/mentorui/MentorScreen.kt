package mentorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.components.ErrorContent
import app.viewstate.CountdownTick
import app.viewstate.EmptyState

/** The mentor screen: the app gives it no mentor, so its empty state shows the shared error content with the retry. */
@Composable
fun MentorScreen(state: CountdownTick, onRetryClicked: () -> Unit, modifier: Modifier = Modifier) {
    if (state == EmptyState) {
        ErrorContent(throwable = null, modifier = modifier, onRetry = onRetryClicked)
    }
}
