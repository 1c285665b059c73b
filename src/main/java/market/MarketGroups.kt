/*
 * Each group becomes a filter chip labelled with its name in a width-filling, horizontally
 * scrolling lazy row. A tap only hands the group to onItemSelected, which does nothing by default,
 * so the check moves only when the caller passes groups with new isSelected values.
 */
package market

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import event2.MarketGroup
import ui.theme.Sizes

/**
 * The market groups of an event as a row of chips; the selected group's chip is checked.
 */
@Composable
fun MarketGroups(
    items: List<MarketGroup>,
    modifier: Modifier = Modifier,
    onItemSelected: (MarketGroup) -> Unit = {},
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = Sizes.space16),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space8),
    ) {
        // Lazy rows reject duplicate keys, so two groups with equal ids would fail here.
        items(items, key = { it.id.toString() }) { group ->
            FilterChip(
                selected = group.isSelected,
                onClick = { onItemSelected(group) },
                label = { Text(text = group.name) },
            )
        }
    }
}
