/*
 * Renders one FilterChip per entry of chips, in list order, inside a padded row spaced by
 * Sizes.space8. The composable keeps no state: each chip's selection comes from its entry, and a
 * click hands that same entry to onChipClick, so the caller must update the list to move the
 * selection.
 */
package trending

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.garrimex.sazkabet.R
import trending2.TrendingChip
import ui.theme.Sizes

/** The trending screen's filter: one chip a list that has items (top events, top leagues). */
@Composable
internal fun TrendingChips(
    chips: List<TrendingChip>,
    onChipClick: (TrendingChip) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = Sizes.space16, vertical = Sizes.space8),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space8),
    ) {
        chips.forEach { chip ->
            FilterChip(
                selected = chip.isSelected,
                onClick = { onChipClick(chip) },
                label = {
                    Text(
                        stringResource(
                            when (chip.type) {
                                // The when must cover every ChipType, so a new type needs its
                                // label string here.
                                TrendingChip.ChipType.EVENTS -> R.string.trending_events
                                TrendingChip.ChipType.LEAGUES -> R.string.trending_leagues
                            },
                        ),
                    )
                },
            )
        }
    }
}
