/*
 * Renders the header row of a statistics table. The row is full width on the surface2 background.
 * The table's localized title sits on the left and a sort icon sits at the end. formatName turns
 * the TableName into that title, mostly through string resources; for GeneralRanking it hands off
 * to formatGeneralRating, which picks the label by gender. The highlighted flag only chooses which
 * sort drawable appears and never changes the title. Every lookup here is a composable call, so
 * these functions must run inside composition.
 */
package statistics.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.drawables.DrawableResources
import velderio.codes.Gender
import app.resources2.StringResources
import app.stats.TableName
import app.stats.TableName.*
import ui.theme.AppTheme
import ui.theme.Sizes

/**
 * The caller's modifier comes before fillMaxWidth and background, so any padding the caller sets
 * lies outside the colored surface.
 */
@Composable
public fun TableHeader(wrapper: TableName, highlighted: Boolean, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier.fillMaxWidth(1f).background(
      AppTheme.colors.surface.surface2), horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    val name = formatName(wrapper = wrapper)
    // weight(1f) gives the title all width the icon leaves, which pushes the icon to the end even
    // though the arrangement is Start.
    Text(
      text = name,
      modifier = Modifier.weight(1f).padding(Sizes.space12),
      color = AppTheme.colors.text.bodyPrimary,
      style = AppTheme.typography.body.mediumM
    )
    // The icon reflects whether the header is highlighted
    val painter = painterResource(if (highlighted) {
      DrawableResources.sortActive
    } else {
      DrawableResources.sortInactive
    })
    // The content description is the same sort label in both states; only the drawable differs.
    Icon(
      painter = painter, contentDescription =
      stringResource(StringResources.sort), modifier = Modifier.padding(end = Sizes.space12),
    tint = AppTheme.colors.icon.primary)
  }
}

/**
 * The when has no else branch, so adding a Gender value stops compilation here until it gets its
 * own label.
 */
@Composable
private fun formatGeneralRating(gender: Gender): String = 
    when (gender) {
    Gender.MEN -> stringResource(StringResources.menRating)
    Gender.WOMEN -> stringResource(StringResources.womenRating)
    Gender.UNKNOWN -> stringResource(StringResources.unknownRating)
  }

@Composable
public fun formatName(wrapper: TableName): String {
  // This when covers every TableName with no else branch. Group is shown as its raw value,
  // untranslated. TeamMatchesName puts its team name into the format string.
  return when (wrapper) {
    Table -> stringResource(StringResources.standings)
    Halves -> stringResource(StringResources.halves)
    Periods -> stringResource(StringResources.periods)
    NumberOfGoals -> stringResource(StringResources.numberOfGoals)
    NumberOfSets -> stringResource(StringResources.numberOfSets)
    Score -> stringResource(StringResources.score)
    Shooters -> stringResource(StringResources.shooters)
    ScoringLeaders -> stringResource(StringResources.scoringLeaders)
    TournamentPlayers -> stringResource(StringResources.tournamentPlayers)
    AverageScore -> stringResource(StringResources.averageScore)
    is GeneralRanking -> formatGeneralRating(gender = wrapper.gender)
    is Group -> wrapper.value
    MutualMatches -> stringResource(StringResources.mutualMatches)
    is TeamMatches -> stringResource(StringResources.teamMatches, *arrayOf(wrapper.teamName))
    YellowCards -> stringResource(StringResources.yellowCards)
    Rankings -> stringResource(StringResources.rankings)
    PlayersStats -> stringResource(StringResources.playersStats)
    OnServeSuccess -> stringResource(StringResources.onServeSuccess)
    AverageGoalsPerPeriod -> stringResource(StringResources.averageGoalsPerPeriod)
    AveragePointsPerPeriod -> stringResource(StringResources.averagePointsPerPeriod)
  }
}
