/*
 * Renders a horizontal row of selectable chips, one for each entry in a TableChips value, and
 * reports taps through a callback. ChipRow lays out the row and decides whether chips stretch.
 * TableTypeChip draws a single chip: its border and text colours follow the chip's selection flag,
 * and its label comes from the chip's active table type. Selection state is not held here. The
 * caller passes in chips with isSelected already set and updates them when the callback fires.
 */
package statistics.ui.composables

import design.DividerSizeRes
import app.resources2.DimensionResources
import app.stats.TableChip
import app.stats.TableChips
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import display.TableLabels
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * Fixed height given to every chip, not horizontal spacing; the horizontal gaps come from
 * Sizes.space8 in ChipRow.
 */
private val ChipSpacing = 32.dp

/**
 * Hands the same onChipSelect to every chip, so the callback gets back the tapped TableChip itself
 * rather than an index.
 */
@Composable
internal fun ChipRow(
    tableChips: TableChips,
    modifier: Modifier = Modifier,
    onChipSelect: (TableChip) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Sizes.space12),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space8),
        verticalAlignment = Alignment.Top,
    ) {
        // With isFillRow, each chip gets weight 1f, so three chips split the width left after the
        // padding and two spacedBy gaps into equal thirds. Otherwise each chip keeps its intrinsic
        // width, but never less than chipMinWidth.
        tableChips.chips.forEach { chip ->
            TableTypeChip(
                modifier = if (tableChips.isFillRow) {
                    Modifier.weight(1f)
                } else {
                    Modifier
                },
                chip = chip,
                onChipSelect = onChipSelect,
            )
        }
    }
}

/**
 * Takes its width rule from the modifier passed in by ChipRow, then adds its own height and
 * minimum width.
 */
@Composable
private fun TableTypeChip(
    chip: TableChip,
    modifier: Modifier = Modifier,
    onChipSelect: (TableChip) -> Unit = {},
) {
    // The click lambda is remembered with onChipSelect and chip as keys, so it is rebuilt only
    // when one of them changes.
    Chip(
        onClick = remember(onChipSelect, chip) { { onChipSelect(chip) } },
        modifier = modifier.height(IntrinsicSize.Min).height(ChipSpacing)
            .widthIn(min = dimensionResource(DimensionResources.chipMinWidth)).width(IntrinsicSize.Max),
        border = BorderStroke(
            width = dimensionResource(DividerSizeRes.borderWidth),
            color = if (chip.isSelected) {
                AppTheme.colors.selection.border
            } else {
                AppTheme.colors.border.border
            },
        ),
        colors = ChipDefaults.chipColors(
            backgroundColor = Color.Transparent,
            contentColor = if (chip.isSelected) {
                AppTheme.colors.selection.textPrimaryOnActive
            } else {
                AppTheme.colors.text.bodyPrimary
            },
        ),
    ) {
        // The label is resolved through LocalContext, so it follows the current configuration,
        // such as the locale.
        Text(
            text = TableLabels.create(chip.activeTableType).resolveText(LocalContext.current),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.regularM,
        )
    }
}
