/*
 * Renders a column of settings buttons, one for each MoreInfoItem in the view model's state, and
 * turns the view model's events into navigation. App buttons show an icon and a label for their
 * AppType, while link buttons show only the LinkType's label. Clicks are forwarded to the view
 * model, which emits either an app link, opened through ActivityLinks, or a link type with a URL.
 * A link event navigates to the webview destination and uses the link's label as the page title.
 */
package cz.garrimex.sazkabet.settings.moreinfo

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import settings.common.SettingsButton
import dagger.hilt.android.AndroidEntryPoint
import design.DividerSizeRes
import ui.event.observeEvent
import androidx.compose.ui.graphics.Color
import javax.inject.Inject
import links.ActivityLinks
import app.navigation3.navigateToDirectionsSafely
import theme.ThemeDrawables
import theme.ThemeStrings

@AndroidEntryPoint
class MoreInfoFragment : MoreInfoFragmentBase() {

    @Inject
    lateinit var viewModelFactory: MoreInfoLinkBuilder

    private val viewModel: MoreInfoViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Recomposes whenever the state list changes, and collection pauses while the lifecycle is
        // below STARTED.
        val items = viewModel.state.collectAsStateWithLifecycle().value
        MoreInfoScreen(
            items,
            onAppClick = viewModel::onAppClicked,
            onLinkClick = viewModel::onLinkClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event value goes straight to ActivityLinks.open, which needs the hosting activity.
        observeEvent(viewModel.appLink) {
            ActivityLinks.open(requireActivity(), it)
        }
        // The event destructures into a LinkType and a URL, and the label is resolved here so the
        // webview gets a readable title.
        observeEvent(viewModel.link) { (linkType, url) ->
            findNavController().navigateToDirectionsSafely(
                MoreInfoFragmentDirections
                    .actionToWebview(url, requireContext().getString(linkType.linkLabel()))
            )
        }
    }
}

@Composable
private fun MoreInfoScreen(
    items: List<MoreInfoItem>,
    modifier: Modifier = Modifier,
    onAppClick: (AppType) -> Unit = {},
    onLinkClick: (LinkType) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(DividerSizeRes.divider_size),
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows keep list order, and the when must cover every case because MoreInfoItem is sealed,
        // so a new item kind needs a branch here.
        items.forEach { item ->
            when (item) {
                is MoreInfoItem.App -> {
                    // title() returns a drawable resource id used as the icon, and subtitle()
                    // supplies the button text.
                    SettingsButton(
                        text = stringResource(item.app.subtitle()),
                        icon = item.app.title(),
                        color = Color.Unspecified,
                        onClick = { onAppClick(item.app) },
                    )
                }

                is MoreInfoItem.Link -> {
                    SettingsButton(
                        text = stringResource(item.link.linkLabel()),
                        onClick = { onLinkClick(item.link) },
                    )
                }
            }
        }
    }
}

/**
 * Maps each app to its icon, and a new AppType will not compile until it is mapped here.
 */
private fun AppType.title(): Int = when (this) {
    AppType.GARRIMEX_ONLINE -> ThemeDrawables.ic_online_app
    AppType.GARRIMEX_HRY -> ThemeDrawables.ic_games_app
}

private fun AppType.subtitle(): Int = when (this) {
    AppType.GARRIMEX_ONLINE -> ThemeStrings.online_app
    AppType.GARRIMEX_HRY -> ThemeStrings.games_app
}

/**
 * Used for both the button text and the webview title, so the two always match for a link.
 */
private fun LinkType.linkLabel(): Int = when (this) {
    LinkType.GAME_PLANS -> ThemeStrings.game_plans
    LinkType.RULES -> ThemeStrings.rules
    LinkType.GAMING_LIMITS -> ThemeStrings.gaming_limits
    LinkType.RESPONSIBLE_GAMING -> ThemeStrings.responsible_gaming
}
