package home.adapter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.listitems.SportNavigationListItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cz.garrimex.sazkabet.home.HomeDimens
import cz.garrimex.sazkabet.home.HomeStyles
import dimens.DividerSizeRes
import drawables.ColorIds
import navigation.NavigationItem
import ui.theme.AppTheme

/**
 * Horizontal strip of sport shortcuts with a divider below; a click reports the tapped item.
 */
@Composable
private fun SportNavigation(
    navigation: SportNavigationListItem,
    onItemClick: (NavigationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state = rememberLazyListState()

    Column(modifier = modifier) {
        LazyRow(
            state = state,
            contentPadding = PaddingValues(start = dimensionResource(DividerSizeRes.spacingMedium)),
        ) {
            // Keys must be unique within the list, since LazyRow rejects duplicate keys; stable
            // ids also let item state follow an item when the list reorders.
            items(navigation.navigation, key = { it.id }) { item ->
                SportNavigationItem(
                    navigation = item,
                    onItemClick = onItemClick,
                )
            }
        }
        Divider(
            color = AppTheme.colors.divider,
        )
    }

    // Jump back to the first item when the navigation asks for it
    LaunchedEffect(navigation) {
        // Re-runs only when a new, unequal navigation value arrives, so the same value never
        // scrolls twice.
        if (navigation.shouldScrollToStart()) {
            state.scrollToItem(0)
        }
    }
}

@Composable
private fun SportNavigationItem(
    navigation: NavigationItem,
    onItemClick: (NavigationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the ripple keeps its state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onItemClick(navigation) },
            )
            .padding(
                top = dimensionResource(DividerSizeRes.spacingMedium),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placeholder and error use the same painter, so a failed load looks the same as one still
        // loading.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(navigation.formatIcon())
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(HomeDimens.homeHorizontalPadding)),
            placeholder = painterResource(id = ColorIds.iconPlaceholder),
            error = painterResource(id = ColorIds.iconPlaceholder),
        )

        Text(
            text = navigation.formatName(),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(DividerSizeRes.spacingSmall),
                    vertical = dimensionResource(DividerSizeRes.spacingMedium),
                ),
            color = AppTheme.colors.title,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Named items go to the image loader as they are; Fallback becomes a drawable id. The when has no
 * else, so a new NavigationItem subtype stops this from compiling until it is handled.
 */
@Composable
private fun NavigationItem.formatIcon(): Any {
    return when (this) {
        is NavigationItem.Named -> this
        is NavigationItem.Fallback -> ColorIds.iconFallback
    }
}

/**
 * Fallback items have no title of their own and show a fixed string resource.
 */
@Composable
private fun NavigationItem.formatName(): String {
    return when (this) {
        is NavigationItem.Fallback -> stringResource(id = HomeStyles.homeStyle)
        is NavigationItem.Named -> title
    }
}
