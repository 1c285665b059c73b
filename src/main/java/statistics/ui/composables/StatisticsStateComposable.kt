/*
 * Renders a statistics screen from a LoadState. Loaded content becomes a scrolling list of tables,
 * and the empty, error and progress states each get a full-size placeholder. Each table is a
 * clickable header plus an animated body whose visibility follows the model's expanded flag, so a
 * table expands or collapses only when the caller supplies a new state after onItemClick. The body
 * lays out optional chip rows, then one composable per ChartRow subtype, and inserts dividers
 * between adjacent decorated rows. While the list scrolls, the absolute offset of the first item
 * is sent back through onIndexChange.
 */
package statistics.ui.composables

import app.compose.components.ErrorContent
import app.compose.components.OnboardingIllustration
import app.resources2.StringResources
import app.stats.ChartRow
import app.stats.LoadState
import app.stats.TableChip
import app.stats.TableName
import app.stats.TableUiModel
import ui.theme.AppTheme
import ui.theme.Sizes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.absoluteValue

@Composable
fun StatisticsState(
    state: LoadState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onItemClick: (TableName) -> Unit = {},
    onEventClick: (TableChip) -> Unit = {},
    onIndexChange: (Int) -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Progress is compared by equality rather than by type check, unlike the other three
        // branches.
        when (state) {
            is LoadState.Content -> {
                StatisticsContent(
                    list = state.content,
                    onItemClick = onItemClick,
                    onEventClick = onEventClick,
                    onIndexChange = onIndexChange,
                )
            }

            is LoadState.Empty -> EmptyStatistics()
            is LoadState.Error -> ErrorContent(
                throwable = state.throwable,
                modifier = Modifier.fillMaxSize(),
                onRetry = onRetry
            )
            LoadState.Progress -> OnboardingIllustration(Modifier.fillMaxSize())
        }
    }
}

@Composable
private fun StatisticsContent(
    list: List<TableUiModel>,
    modifier: Modifier = Modifier,
    onItemClick: (TableName) -> Unit = {},
    onEventClick: (TableChip) -> Unit = {},
    onIndexChange: (Int) -> Unit = {}
) {
    val listState = rememberLazyListState()

    // snapshotFlow re-reads the layout info when it changes and emits only when the computed
    // offset differs from the previous one. Until the first emission the state holds 0, so the
    // first value passed on is 0, even before any layout has happened.
    val shiftedAnchorOffset by snapshotFlow { listState.findInitialOffset() }
        .collectAsStateWithLifecycle(initialValue = 0)

    // Reports the first item's offset each time it changes.
    LaunchedEffect(shiftedAnchorOffset) {
        // The effect restarts whenever its key changes, so each new offset is passed on when it
        // changes. That includes Int.MAX_VALUE once the first table scrolls out of view. The
        // callback receives this offset, not an item index.
        onIndexChange(shiftedAnchorOffset)
    }

    LazyColumn(
        state = listState,
        modifier = modifier
            .background(AppTheme.colors.surface.surface1)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Sizes.space1)
    ) {
        // Keys come from the wrapper's string form. LazyColumn requires unique keys, so two tables
        // whose wrappers give the same text would clash. A stable key also keeps each table's item
        // state across list updates.
        items(list, key = { it.wrapper.toString() }) { table ->
            Table(
                table = table,
                onItemClick = onItemClick,
                onEventClick = onEventClick
            )
        }
    }
}

// Absolute offset of the first list item, or Int.MAX_VALUE when it is not visible.
private fun LazyListState.findInitialOffset(): Int {
    // Item 0's offset turns negative as it scrolls up past the viewport start, and absoluteValue
    // turns that into the distance scrolled. For example, an offset of -120 yields 120, and an
    // unscrolled list yields 0.
    return layoutInfo.visibleItemsInfo.firstOrNull { it.index == 0 }?.offset?.absoluteValue
        ?: Int.MAX_VALUE
}

@Composable
private fun Table(
    table: TableUiModel,
    modifier: Modifier = Modifier,
    onItemClick: (TableName) -> Unit = {},
    onEventClick: (TableChip) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Clicking the header only reports the wrapper. Highlighting and expansion both follow
        // table.expanded, so the view changes only when the caller emits a new model.
        TableHeader(
            wrapper = table.wrapper,
            highlighted = table.expanded,
            modifier = Modifier.clickable { onItemClick(table.wrapper) }
        )

        AnimatedTableContent(
            table = table,
            onEventClick = onEventClick
        )
    }
}

@Composable
private fun AnimatedTableContent(
    table: TableUiModel,
    modifier: Modifier = Modifier,
    onEventClick: (TableChip) -> Unit = {},
) {
    val expanded = table.expanded
    // When hidden, the body shrinks vertically to nothing, and when shown it expands vertically
    // back to full height.
    AnimatedVisibility(
        visible = expanded,
        modifier = modifier.fillMaxWidth(),
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Sizes.space16),
            verticalArrangement = Arrangement.spacedBy(Sizes.space16)
        ) {
            // A null chips list skips both the chip rows and the trailing spacer. An empty but
            // non-null list still adds the spacer.
            table.chips?.let { cells ->
                cells.forEach { chips ->
                    ChipRow(
                        tableChips = chips,
                        onChipSelect = onEventClick
                    )
                }
                Spacer(Modifier.height(Sizes.space16))
            }
            // DecoratedRow and UndecoratedRow render the same way, with horizontal padding. They
            // differ only in whether a divider is drawn after them.
            table.rows.forEachIndexed { index, row ->
                when (row) {
                    is ChartRow.DecoratedRow -> {
                        renderCellRow(
                            cells = row.cells,
                            modifier = Modifier
                                .padding(horizontal = Sizes.space16)
                        )
                    }

                    is ChartRow.DivergingBarChartsRow -> {
                        DivergingBarsGroup(group = row.divergingBarChartsGroup)
                    }

                    is ChartRow.DonutChartsRow -> {
                        DonutChartsRow(donutRowWrapper = row.wrapper)
                    }

                    is ChartRow.HorizontalBarChartRow -> {
                        HorizontalBarChart(chart = row.chart)
                    }

                    is ChartRow.LegendRow -> {
                        TableLegend(
                            type = row.value
                        )
                    }

                    is ChartRow.PlayerStatsRow -> {
                        PlayerIdProvider(
                            playerStats = row.playerStats,
                        )
                    }

                    is ChartRow.UndecoratedRow -> {
                        renderCellRow(
                            cells = row.cells,
                            modifier = Modifier
                                .padding(horizontal = Sizes.space16)
                        )
                    }
                }

                // The next row is looked up by index, so the last row gets null as its neighbour.
                ConditionalDividerDecorator(
                    first = row,
                    second = table.rows.getOrNull(index + 1),
                )
            }
        }
    }
}

@Composable
private fun ConditionalDividerDecorator(first: ChartRow, second: ChartRow?, modifier: Modifier = Modifier) {
    // A null second is dropped, so the last row is judged alone. With rows Decorated, Decorated,
    // Legend, a divider follows only the first row. A table that ends in a DecoratedRow also gets
    // a divider after that final row.
    val items = listOfNotNull(first, second)
    val needDivider = items.all { it is ChartRow.DecoratedRow }
    if (needDivider) {
        Divider(
            modifier = modifier.height(Sizes.space1),
            color = AppTheme.colors.border.border,
        )
    }
}

@Composable
private fun EmptyStatistics(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(StringResources.noData),
            color = AppTheme.colors.text.bodySecondary,
            style = AppTheme.typography.body.mediumM,
        )
    }
}
