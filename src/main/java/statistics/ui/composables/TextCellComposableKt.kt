/*
 * Draws one typed statistics cell as a single Text. CellFormatterFactory builds a formatter for
 * the cell, and that formatter produces the text against the current context. The cell's enum
 * fields for alignment, color, typography and padding are mapped onto theme values. Each mapping
 * is remembered and keyed on the field it reads, while the text itself is resolved again on every
 * recomposition. Text longer than maxLines lines ends in an ellipsis.
 */
package statistics.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.stats.Cell
import app.stats.FontVariant as CellTypography
import app.stats.TextStyle
import app.stats.BaselineMode
import display.CellFormatterFactory
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
public fun TextCell(cell: Cell.TypedCell, modifier: Modifier = Modifier) {
  val typography = AppTheme.typography
  val colors = AppTheme.colors.text
  // Keyed on the whole cell, so a new formatter is built whenever an unequal cell arrives.
  val resolver = remember(cell) { CellFormatterFactory.create(cell) }
  val context = LocalContext.current
  val textAlign = remember(cell.textAlignment) { cell.textAlignment.toTextAlign() }
  val textColor = remember(cell.textColor) {
    when (cell.textColor) {
      TextStyle.HEADING -> colors.heading
      TextStyle.BODY_PRIMARY -> colors.bodyPrimary
      TextStyle.BODY_SECONDARY -> colors.bodySecondary
      TextStyle.BODY_TERTIARY -> colors.bodyTertiary
    }
  }
  val textStyle = remember(cell.typography) {
    when (cell.typography) {
      CellTypography.REGULAR_M -> typography.body.regularM
      CellTypography.MEDIUM_M -> typography.body.mediumM
      CellTypography.REGULAR_XS -> typography.body.regularXS
      CellTypography.MEDIUM_XS -> typography.body.mediumXS
    }
  }
  // Not remembered, so the formatter resolves again on each recomposition using the current
  // context.
  val text = resolver.resolve(context)
  // fillMaxWidth comes before padding, so textAlign works across the cell's full width with the
  // start and end insets inside it.
  Text(
    text = text,
    modifier = modifier.fillMaxWidth().padding(start = cell.paddingStart.spacingOf(),
    end = cell.paddingEnd.spacingOf()),
    overflow = TextOverflow.Ellipsis, maxLines = cell.maxLines,
    color = textColor, style = textStyle, textAlign = textAlign
  )
}

// Maps a cell's padding mode to its horizontal spacing
private fun BaselineMode.spacingOf(): Dp {
  // Start and end are mapped separately, so a cell can have BASE spacing on one side and none on
  // the other.
  return when (this) {
    BaselineMode.NONE -> 0.dp
    BaselineMode.BASE -> Sizes.space8
  }
}
