package statistics.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.stats.PlayerStats
import app.stats.PlayerWithRanking
import ui.theme.AppTheme
import ui.theme.Sizes
import velderio.codes.CompetitionType

/**
 * The colour a rank badge takes for the competition its place leads to: promotions and cups
 * green, play-offs amber, relegation red; no competition leaves the badge uncoloured.
 */
internal fun CompetitionType?.textColor(): Color = when (this) {
    null -> Color.Transparent
    CompetitionType.RELEGATION, CompetitionType.RETENTION_PLAYOFF -> Color(0xFFD92D20)
    CompetitionType.PLAYOFF, CompetitionType.PLAYOFF_CHANCE, CompetitionType.PROMOTION_PLAYOFF,
    CompetitionType.PLAYOFF_EUROPA_LEAGUE, CompetitionType.PLAYOFF_EUROPA_CONFERENCE_LEAGUE -> Color(0xFFF06C16)
    else -> Color(0xFF49BA1F)
}

/**
 * One legend row of a table: the badge colour and the competition it stands for.
 */
@Composable
internal fun TableLegend(type: CompetitionType, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = Sizes.space16),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(Sizes.space12).background(type.textColor(), CircleShape))
        Text(
            text = type.name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() },
            color = AppTheme.colors.text.bodySecondary,
            style = AppTheme.typography.body.regularS
        )
    }
}

/**
 * The players of both sides with their rankings, home on the left, away on the right.
 */
@Composable
internal fun PlayerIdProvider(playerStats: PlayerStats, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = Sizes.space16),
        horizontalArrangement = Arrangement.spacedBy(Sizes.space16)
    ) {
        PlayerColumn(playerStats.home, Modifier.weight(1f))
        PlayerColumn(playerStats.away, Modifier.weight(1f))
    }
}

@Composable
private fun PlayerColumn(players: List<PlayerWithRanking>, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Sizes.space4)) {
        players.forEach { player ->
            Text(
                text = player.ranking?.let { "${player.name} ($it)" } ?: player.name,
                color = AppTheme.colors.text.bodyPrimary,
                style = AppTheme.typography.body.regularM
            )
        }
    }
}
