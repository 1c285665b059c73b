/*
 * Renders one themed text from the live_scoreboard_no_data string resource, placed at the top
 * start of a full-width box. It is padded by Sizes.space12 and uses the theme's primary body
 * colour with the regular M body style.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import composeui.BaseComposeFragment
import res.R
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * The fragment's whole screen is the indicator below, and it reads no arguments and holds no
 * state.
 */
class NoDataScoreboardFragment : BaseComposeFragment() {

    @Composable
    override fun ComposeScreen() {
        NoDataLiveIndicator()
    }

    companion object
}

@Composable
private fun NoDataLiveIndicator(modifier: Modifier = Modifier) {
    // fillMaxWidth is added to the passed modifier, so callers can extend it, but the box always
    // spans the available width.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        val title = stringResource(R.string.live_scoreboard_no_data)
        Text(
            text = title,
            modifier = Modifier.padding(Sizes.space12),
            color = AppTheme.colors.text.bodyPrimary,
            style = AppTheme.typography.body.regularM,
        )
    }
}
