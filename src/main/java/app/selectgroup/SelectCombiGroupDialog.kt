/*
 * Renders the group-selection dialog from a SelectGroupState. Progress shows only an illustration,
 * and Content shows a title row with a close button above a scrollable, wrapping grid of group
 * toggles. Each toggle draws its border from the group's isSelected flag and passes its
 * SelectedGroup to onGroupClick. Nothing here holds selection state, so a changed selection
 * appears only when the caller supplies a new state.
 */
package app.selectgroup

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.jalvedor.data.BettingMessages
import app.ui.bindings.combinatorGroupLabel
import app.compose.components.CloseIconButton
import app.compose.components.OnboardingIllustration
import alleto.SelectedGroup
import ui.theme.AppTheme
import ui.theme.Sizes

// Width of a single group toggle.
private val padding = 64.dp

@Composable
fun SelectCombiGroupDialog(
    state: SelectGroupState,
    modifier: Modifier = Modifier,
    onGroupClick: (SelectedGroup) -> Unit = {},
    onCloseClick: () -> Unit = { },
) {
    // The when covers both subtypes of the sealed interface, so adding a state subtype means
    // adding a branch here.
    when (state) {
        is SelectGroupState.Progress -> OnboardingIllustration(modifier = modifier)
        is SelectGroupState.Content -> Content(
            state = state,
            modifier = modifier,
            onGroupClick = onGroupClick,
            onCloseClick = onCloseClick,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Content(
    state: SelectGroupState.Content,
    modifier: Modifier = Modifier,
    onGroupClick: (SelectedGroup) -> Unit = {},
    onCloseClick: () -> Unit = { },
) {
    // The caller's modifier is applied outside verticalScroll, so its size and padding bound the
    // scrolled area rather than scrolling with the content.
    Column(modifier = Modifier
        .then(modifier)
        .verticalScroll(rememberScrollState())
    ) {
        Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width the close button leaves, keeping the button
            // pinned at the row's end.
            Text(
                text = stringResource(id = BettingMessages.completeSystem),
                modifier = Modifier
                    .padding(Sizes.space16)
                    .weight(1f),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.title.medium,
            )
            CloseIconButton(onClick = onCloseClick)
        }

        // At most three toggles share a row, so seven groups lay out as 3, 3 and 1, and the
        // horizontal arrangement centres the short last row.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Sizes.space16, end = Sizes.space16, bottom = Sizes.space16),
            horizontalArrangement = Arrangement.spacedBy(Sizes.space8, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(Sizes.space8),
            maxItemsInEachRow = 3,
        ) {
            // Toggles follow the list order, and an empty list leaves only the title row.
            for (group in state.combinatorGroups) {
                ToggleGroup(
                    group = group,
                    onClick = onGroupClick
                )
            }
        }
    }
}

@Composable
private fun ToggleGroup(
    group: SelectedGroup,
    modifier: Modifier = Modifier,
    onClick: (SelectedGroup) -> Unit = {},
) {
    // The whole fixed-width box is the tap target, and it forwards the group unchanged, so
    // flipping isSelected is up to whoever handles onClick.
    Box(
        modifier = modifier
            .width(padding)
            .border(
                width = Sizes.borderWidth,
                color = if (group.isSelected) AppTheme.colors.border.selected else AppTheme.colors.border.unselected,
                shape = AppTheme.shapes.medium,
            )
            .clickable { onClick(group) }
    ) {
        // The label is built from the inner group value using the current Android context.
        Text(
            text = group.group.combinatorGroupLabel(LocalContext.current),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Sizes.space8),
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.medium
        )
    }
}
