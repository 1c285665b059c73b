/*
 * Shows either the error or the competition list, never both, chosen from CompetitionsState;
 * clicks are passed to the callbacks without any state held here.
 */
package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.competitions.ui.Competitions
import app.competitions2.Competition
import app.compose.components.ErrorContent
import app.competitions2.Competitions as CompetitionList

/**
 * The competitions sheet: the home's competitions card, opened; its header closes the sheet. An
 * error shows with a retry and a close.
 */
@Composable
fun CompetitionsScreen(
    state: CompetitionsState,
    onRefresh: () -> Unit,
    onCompetitionClicked: (Competition) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // An error wins over any competitions in the state; the list shows only when error is null.
    if (state.error != null) {
        ErrorContent(
            throwable = state.error,
            modifier = Modifier.fillMaxWidth(),
            onRetry = onRefresh,
            onCancelClick = onCloseClicked,
        )
    } else {
        // The list is wrapped with expanded = true on every render, padded 16 dp on all sides.
        Competitions(
            competitions = CompetitionList(state.competitions, expanded = true),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onHeaderClick = onCloseClicked,
            onCompetitionClick = onCompetitionClicked,
        )
    }
}
