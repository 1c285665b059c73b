/*
 * Renders a collection of betting outcomes with Jetpack Compose as stacked grids, each made of
 * rows of outcome cells. outcomes goes through the grids and treats a grid as expanded when its
 * summary is in expandedGrids. It passes each grid to outcomesGrid along with a remembered click
 * lambda. A grid shows an optional label, then its always-visible rows, then its collapsible rows
 * inside an animated section, and finally a toggle button if the grid asks for one. Expansion
 * state is not kept here: the caller owns expandedGrids and must update it from the summary passed
 * to onGridClicked.
 */
package pelladex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.betting.outcome.OutcomeLabelFormatter
import app.betting.outcome.OutcomeLabelFormatterFactory
import app.betting.outcome.PlainOutcomeFormatter
import app.betting.outcome2.OutcomeSlot
import app.betting.outcome2.Outcomes
import app.betting.outcome2.OutcomesGrid
import app.betting.outcome2.OutcomesRow
import app.compose.components.AnimatedChevron
import ui.theme.AppTheme
import ui.theme.Sizes
import strings.EventTypes
import strings.OutcomeStrings

@Composable
private fun gridLabel(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        title,
        color = AppTheme.colors.text.bodySecondary,
        style = AppTheme.typography.body.mediumM,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Sizes.space12, vertical = Sizes.space4)
    )
}

/**
 * Draws each row followed by a divider to the next row. For rows A, B and C that all have only
 * real outcomes, dividers fall between A and B and between B and C. After C the next row is null,
 * so no divider follows it.
 */
@Composable
private fun gridRows(
    grid: List<OutcomesRow>,
    labelVisible: Boolean,
    modifier: Modifier = Modifier,
    firstRow: OutcomesRow? = null,
    onClick: (OutcomeSlot) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Sizes.space4),
        horizontalAlignment = Alignment.Start,
    ) {

        // This leading divider can only appear when firstRow is given. It compares firstRow with
        // this list's first row. With the default null, rowDivider draws nothing.
        rowDivider(firstRow, grid.firstOrNull())
        grid.forEachIndexed { index, row ->
            outcomesRow(
                row = row,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Sizes.space12),
                showLabel = labelVisible,
                onClick = onClick
            )
            rowDivider(
                currentRow = row,
                nextRow = grid.getOrNull(index + 1),
            )
        }
    }
}

@Composable
internal fun outcomes(
    outcomes: Outcomes,
    expandedGrids: Set<String>,
    modifier: Modifier = Modifier,
    showLabel: Boolean = false,
    onOutcomeClicked: (OutcomeSlot) -> Unit = {},
    onGridClicked: (String) -> Unit = {},
) {
    Column(
        modifier = modifier.background(AppTheme.colors.background.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        outcomes.grids.forEach { grid ->
            val expanded = grid.summary in expandedGrids
            // Keying remember on onGridClicked and grid keeps the same lambda instance across
            // recompositions until one of them changes. The summary it reports is the same key
            // that is checked against expandedGrids.
            val onClick = remember(onGridClicked, grid) { { onGridClicked(grid.summary) } }

            outcomesGrid(
                grid = grid,
                showLabel = showLabel,
                expanded = expanded,
                onClick = onClick,
                onOutcomeClicked = onOutcomeClicked,
            )
        }
    }
}

@Composable
internal fun outcomesGrid(
    grid: OutcomesGrid,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    showLabel: Boolean = false,
    onOutcomeClicked: (OutcomeSlot) -> Unit = {},
    onClick: () -> Unit = {},
) {


    Column(
        modifier = modifier.padding(vertical = Sizes.space8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (grid.label != null) {
            gridLabel(grid.label)
        }

        // The non-collapsible rows are always composed. They are given 4 units of bottom padding
        // to separate them from the animated section below.
        gridRows(
            grid = grid.rows,
            labelVisible = showLabel,
            modifier = Modifier.padding(bottom = Sizes.space4),
            onClick = onOutcomeClicked,
        )

        // Collapsible rows stay composed while expanded and also during the shrink animation.
        // After that they leave the composition.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            gridRows(
                grid = grid.collapsible,
                labelVisible = showLabel,
                firstRow = grid.rows.firstOrNull(),
                onClick = onOutcomeClicked
            )
        }
        // Whether the button shows depends only on showMoreVisible, not on whether any collapsible
        // rows exist. collapsibleCount supplies the quantity for the plural label.
        if (grid.showMoreVisible) {
            collapseOrExpandButton(
                expanded = expanded,
                overallRows = grid.collapsibleCount,
                onClick = onClick
            )
        }
    }
}

@Composable
internal fun outcomesRow(
    row: OutcomesRow,
    modifier: Modifier = Modifier,
    showLabel: Boolean = false,
    onClick: (OutcomeSlot) -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) {
    // The formatter is rebuilt only when showLabel changes. It is shared by every cell in the row.
    val formatter =
        remember(showLabel) { OutcomeLabelFormatterFactory.createFormatter(showLabel) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest cell. Each cell applies
        // fillMaxHeight, so all cells stretch to that height and line up.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(Sizes.space4),
            verticalAlignment = Alignment.Top
        ) {
            row.outcomes.forEach { outcome ->
                singleOutcome(
                    outcome = outcome,
                    modifier = Modifier.weight(1F),
                    formatter = formatter,
                    onClick = onClick,
                )
            }
            // Pad the missing columns so every outcome keeps the same width
            repeat(row.columnCount - row.outcomes.size) {
                // With columnCount 3 and two outcomes, one spacer is added, so each cell takes a
                // third of the width. A zero or negative difference makes repeat add nothing.
                Spacer(Modifier.weight(1F, true))
            }

            // Extra content goes after the cells and spacers in the same RowScope. It gets no
            // weight unless the caller gives it one.
            content()
        }
    }
}

@Composable
private fun rowDivider(
    currentRow: OutcomesRow?,
    nextRow: OutcomesRow?,
    modifier: Modifier = Modifier,
) {
    // Both rows must be non-null before the non-null assertions on the next line. This covers the
    // missing row before the first row and after the last one.
    val hasPreviousAndNextRow = nextRow != null && currentRow != null
    if (hasPreviousAndNextRow && nextRow!!.hasOnlyRealOutcomes && currentRow!!.hasOnlyRealOutcomes) {
        androidx.compose.material.Divider(
            modifier = modifier.fillMaxWidth().padding(vertical = Sizes.space4),
            color = AppTheme.colors.divider.primary
        )
    }
}

@Composable
internal fun singleOutcome(
    outcome: OutcomeSlot,
    modifier: Modifier = Modifier,
    formatter: OutcomeLabelFormatter = PlainOutcomeFormatter(),
    onClick: (OutcomeSlot) -> Unit = {},
) {
    // Each clickable variant wraps onClick so the caller learns which slot was tapped. All
    // variants except BetBuilder also stretch to the row height and use the shared formatter.
    when (outcome) {
        is OutcomeSlot.Horizontal -> {
            // Remembered per slot and callback so the cell receives a stable lambda between
            // recompositions.
            val callback = remember(outcome, onClick) { { onClick(outcome) } }
            HorizontalOutcome(
                outcome,
                modifier = modifier.fillMaxHeight(),
                onClick = callback,
                formatter = formatter
            )
        }


        is OutcomeSlot.Vertical -> {
            val callback = remember(outcome, onClick) { { onClick(outcome) } }
            VerticalOutcome(
                outcome,
                modifier = modifier.fillMaxHeight(),
                onClick = callback,
                formatter = formatter
            )
        }


        is OutcomeSlot.VerticalLabeled -> {
            val callback = remember(outcome, onClick) { { onClick(outcome) } }
            VerticalLabeledOutcome(
                outcome,
                modifier = modifier.fillMaxHeight(),
                onClick = callback,
                formatter = formatter
            )
        }


        // An empty slot keeps its weighted share of the row but draws nothing and cannot be
        // clicked.
        OutcomeSlot.EmptySpace -> Spacer(modifier)
        is OutcomeSlot.BetBuilder -> {
            val callback = remember(outcome, onClick) { { onClick(outcome) } }
            // This variant takes neither fillMaxHeight nor the formatter, so its height comes from
            // its own content.
            BetBuilderOutcome(outcome, modifier = modifier, onClick = callback)
        }
    }
}

@Composable
private fun collapseOrExpandButton(
    expanded: Boolean,
    overallRows: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // When expanded, the button shows a fixed collapse string. When collapsed, the plural form is
    // chosen by overallRows, so a count of 1 and a count of 5 can use different wording.
    val text = if (expanded) {
        stringResource(EventTypes.collapse)
    } else {
        pluralStringResource(OutcomeStrings.showMoreRows, overallRows)
    }

    val style = AppTheme.typography.label.medium
    val color = AppTheme.colors.text.bodyPrimary
    // clickable comes after padding in the modifier chain, so the 8-unit outer padding is not part
    // of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Sizes.space8)
            .clickable(onClick = { onClick() }),
        horizontalArrangement = Arrangement.spacedBy(
            Sizes.space8,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label's case does not depend on the
        // device locale.
        Text(text = text.uppercase(), color = color, style = style)
        // The chevron is driven by the same expanded flag as the text, so the two always agree.
        AnimatedChevron(
            expanded = expanded,
            color = AppTheme.colors.icon.primary
        )
    }
}
