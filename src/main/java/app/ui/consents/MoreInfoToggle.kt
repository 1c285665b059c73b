/*
 * Renders a tappable block that expands and collapses extra content above a label row with a
 * chevron. One remembered boolean drives it all: a click on the column flips it,
 * AnimatedVisibility animates the body in or out from the top edge, the label switches between the
 * two string resources, and the chevron gets the same flag. The state lives only in composition,
 * so it resets to collapsed when the composable leaves composition.
 */
package app.ui.consents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.compose.components.AnimatedChevron
import ui.theme.AppTheme
import ui.theme.Sizes
import resources.ThemeStrings

@Composable
fun MoreInfoToggle(
    modifier: Modifier = Modifier,
    collapsedTextRes: Int = ThemeStrings.moreInfoCollapsed,
    expandedTextRes: Int = ThemeStrings.moreInfoExpanded,
    fixedWidth: Boolean = false,
    body: @Composable() () -> Unit
) {

    // Used with a null indication, so the column reacts to taps without a ripple or other visual
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts collapsed; remember keeps it across recompositions but not across configuration
    // changes.
    var isChecked by remember { mutableStateOf(false) }

    // The click handler covers the whole column, so tapping the revealed body also collapses it
    // unless the body handles the tap itself.
    Column(
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) { isChecked = !isChecked },
        Arrangement.Top,
        Alignment.Start
    ) {
        // Extra content, shown only while expanded
        AnimatedVisibility(
            isChecked,
            enter = expandVertically(spring(0.75f), Alignment.Top),
            exit = shrinkVertically(spring(0.75f), Alignment.Top)
        ) {
            body()
        }
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = Sizes.space8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center

        ) {
            // The label is uppercased at runtime, so the case of the resource text does not
            // matter. Without fixedWidth the weight makes the label fill the spare space and
            // pushes the chevron to the row's end; with it the label keeps its natural width and
            // the centered arrangement groups both in the middle.
            Text(
                text = stringResource(
                    if (isChecked) expandedTextRes else collapsedTextRes
                ).uppercase(),
                modifier = Modifier
                    .padding(end = Sizes.space8)
                    .then(if (!fixedWidth) Modifier.weight(1f) else Modifier),
                color = AppTheme.colors.text.action,
                style = AppTheme.typography.label.medium,
            )

            // Gets the same flag as the label, so its direction stays in step with the text.
            AnimatedChevron(isChecked)

        }
    }
}
