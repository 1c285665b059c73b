/*
 * Renders a collapsible card of competitions with Jetpack Compose. Competitions draws a bordered,
 * rounded card with a header row that reports clicks through onHeaderClick. While
 * competitions.expanded is true, it also shows an animated list in which the AllCompetition entry
 * and each RemoteCompetition get their own row, with dividers between them. None of these
 * composables hold state, so the caller must flip the expanded flag in the model it passes in for
 * a header click to change anything. Remote rows take their icon, tint, status text and text color
 * from userState and category through the helpers at the top, and the status text can include the
 * end date from a shared formatter.
 */
package app.competitions.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.competitions2.Competition
import app.competitions2.Competition.All as AllCompetition
import app.competitions2.Competition.Remote as RemoteCompetition
import app.competitions2.Competitions as CompetitionList
import app.network2.IconRes
import app.network2.StringRes
import status.LoginState
import status.ProductType
import ui.resources.ColorRes
import ui.resources.DividerSizeRes
import ui.theme.AppTheme
import ui.theme.ColorPalette
import java.time.format.DateTimeFormatter

/**
 * Lazy builds the formatter on first use and then reuses it across rows and recompositions.
 * DateTimeFormatter is immutable, so one instance can serve every row.
 */
private val dateFormatter = lazy<DateTimeFormatter> { createDateFormatter() }

private fun getDateFormatter(): DateTimeFormatter = dateFormatter.value

/**
 * Returns a drawable resource id for painterResource. Branches are tested from top to bottom, so
 * the user state wins over the category: a LOTTERY competition in state NOT_BET_TODAY gets
 * IconRes.a, not IconRes.e.
 */
private fun competitionIconIndex(competition: RemoteCompetition): Int =
    when {
        // LOGIN and BET_TODAY share one icon.
        competition.userState == LoginState.LOGIN -> IconRes.b
        competition.userState == LoginState.BET_TODAY -> IconRes.b
        competition.userState == LoginState.NOT_BET_TODAY -> IconRes.a
        // Category branches apply only when userState is none of the three states tested above.
        competition.category == ProductType.TIP_CONTEST -> IconRes.i
        competition.category == ProductType.LOTTERY -> IconRes.e
        competition.category == ProductType.MONEY_DAY -> IconRes.g
        competition.category == ProductType.CALENDAR -> IconRes.d
        competition.category == ProductType.MARATHON -> IconRes.f
        competition.category == ProductType.SHOOTER -> IconRes.h
        // Both shooter categories share one icon. Any other category falls back to IconRes.c, the
        // icon the header and the AllCompetition row also show.
        competition.category == ProductType.LIVEBETS_SHOOTER -> IconRes.h
        else -> IconRes.c
    }

/**
 * White is used for exactly the three states that get a state icon in competitionIconIndex. All
 * other states use the theme's primary icon color.
 */
@Composable
private fun iconTint(state: LoginState): Color =
    when {
        state == LoginState.LOGIN -> Color.White
        state == LoginState.BET_TODAY -> Color.White
        state == LoginState.NOT_BET_TODAY -> Color.White
        else -> AppTheme.colors.icon.primary
    }

/**
 * LOGIN is not matched here, so it shares the theme's secondary text color with every unlisted
 * state.
 */
@Composable
private fun textColor(state: LoginState): Color =
    when {
        state == LoginState.NOT_BET_TODAY -> ColorPalette.colorTone34
        state == LoginState.BET_TODAY -> ColorPalette.colorTone42
        else -> AppTheme.colors.text.secondary
    }

/**
 * Order matters: LOGIN with MONEY_DAY must come before the general LOGIN case, which would
 * otherwise catch it. The general LOGIN case fills endAt into the string, formatted as day and
 * month, so day 5 of month 3 becomes "5.3."; endAt must carry those fields or format throws.
 * NOT_BET_TODAY and BET_TODAY get their own text only for MARATHON and TIP_CONTEST, and other
 * categories in those states fall to StringRes.d.
 */
@Composable
private fun userStateText(competition: RemoteCompetition): String =
    when {
        (competition.userState == LoginState.LOGIN) && (competition.category == ProductType.MONEY_DAY) ->
            stringResource(StringRes.f)
        (competition.userState == LoginState.LOGIN) ->
            stringResource(StringRes.e, getDateFormatter().format(competition.endAt))
        (competition.userState == LoginState.NOT_BET_TODAY) && (competition.category == ProductType.MARATHON) ->
            stringResource(StringRes.b)
        (competition.userState == LoginState.NOT_BET_TODAY) && (competition.category == ProductType.TIP_CONTEST) ->
            stringResource(StringRes.h)
        (competition.userState == LoginState.BET_TODAY) && (competition.category == ProductType.MARATHON) ->
            stringResource(StringRes.c)
        (competition.userState == LoginState.BET_TODAY) && (competition.category == ProductType.TIP_CONTEST) ->
            stringResource(StringRes.i)
        else -> stringResource(StringRes.d)
    }

/**
 * Draws the row for the AllCompetition entry. The whole row is clickable and passes the
 * AllCompetition object to onClick. The weighted text takes the remaining width, which pushes the
 * trailing icon to the far end.
 */
@Composable
@Suppress("FunctionNaming")
private fun AllCompetitions(
    onClick: (AllCompetition) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable { onClick(AllCompetition) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier =
                Modifier
                    .padding(dimensionResource(DividerSizeRes.d)),
            painter = painterResource(IconRes.c),
            contentDescription = null,
            tint = AppTheme.colors.icon.primary,
        )
        Text(
            text = stringResource(StringRes.a),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.regularM,
        )
        Icon(
            modifier =
                Modifier
                    .padding(dimensionResource(DividerSizeRes.d)),
            painter = painterResource(ColorRes.d),
            contentDescription = null,
            tint = AppTheme.colors.icon.secondary,
        )
    }
}

@Composable
fun Competitions(
    competitions: CompetitionList,
    modifier: Modifier = Modifier,
    onHeaderClick: () -> Unit = {},
    onCompetitionClick: (Competition) -> Unit = {},
) {
    // Background and border use the same rounded shape, so the border follows the card's corners.
    Column(
        modifier =
            modifier
                .background(
                    color = AppTheme.colors.background.primary,
                    shape = RoundedCornerShape(dimensionResource(DividerSizeRes.i)),
                )
                .border(
                    border = BorderStroke(dimensionResource(DividerSizeRes.b), AppTheme.colors.border.border),
                    shape = RoundedCornerShape(dimensionResource(DividerSizeRes.i)),
                ),
    ) {
        // The header is drawn in both states. Everything below it, including the top divider,
        // lives inside AnimatedVisibility and disappears when the card collapses.
        CompetitionsHeader(
            expanded = competitions.expanded,
            onClick = onHeaderClick,
        )
        AnimatedVisibility(
            visible = competitions.expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column {
                Divider(
                    modifier = Modifier.height(dimensionResource(DividerSizeRes.b)),
                    color = AppTheme.colors.border.border,
                )
                // Each entry is dispatched by its type: AllCompetition is matched by equality and
                // remote entries by a type check. Both get onCompetitionClick, which accepts any
                // Competition.
                competitions.competitions.forEachIndexed { index, competition ->
                    when (competition) {
                        AllCompetition ->
                            AllCompetitions(
                                onClick = onCompetitionClick,
                            )
                        is RemoteCompetition ->
                            RemoteCompetition(
                                competition = competition,
                                onClick = onCompetitionClick,
                            )
                    }
                    // Dividers go only between entries. With three entries, indices 0 and 1 each
                    // add one and index 2 adds none. An empty list shows only the top divider.
                    if (index < competitions.competitions.lastIndex) {
                        Divider(
                            modifier = Modifier.height(dimensionResource(DividerSizeRes.b)),
                            color = AppTheme.colors.border.border,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the header row. The trailing icon is ColorRes.e while expanded and ColorRes.c while
 * collapsed, and the click goes straight to the caller without changing anything here.
 */
@Composable
private fun CompetitionsHeader(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val icon =
        if (expanded) {
            ColorRes.e
        } else {
            ColorRes.c
        }

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier =
                Modifier
                    .padding(dimensionResource(DividerSizeRes.d)),
            painter = painterResource(IconRes.c),
            contentDescription = null,
            tint = AppTheme.colors.icon.primary,
        )
        Text(
            text = stringResource(StringRes.g),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.heading,
            style = AppTheme.typography.body.regularM,
        )
        Icon(
            modifier =
                Modifier
                    .padding(dimensionResource(DividerSizeRes.d)),
            painter = painterResource(icon),
            contentDescription = null,
            tint = AppTheme.colors.icon.primary,
        )
    }
}

/**
 * Draws the row for one remote competition. The leading icon and its tint come from
 * competitionIconIndex and iconTint. The middle column puts the name above the status text from
 * userStateText, colored by textColor. Clicking anywhere in the row passes this competition to
 * onClick.
 */
@Composable
@Suppress("FunctionNaming")
private fun RemoteCompetition(
    competition: RemoteCompetition,
    onClick: (RemoteCompetition) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable { onClick(competition) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier =
                Modifier
                    .padding(dimensionResource(DividerSizeRes.d)),
            painter = painterResource(competitionIconIndex(competition)),
            contentDescription = null,
            tint = iconTint(competition.userState),
        )
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(vertical = dimensionResource(DividerSizeRes.e)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DividerSizeRes.e)),
        ) {
            Text(
                text = competition.name,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.regularM,
            )
            Text(
                text = userStateText(competition),
                color = textColor(competition.userState),
                style = AppTheme.typography.body.regularS,
            )
        }
        Icon(
            modifier =
                Modifier
                    .padding(dimensionResource(DividerSizeRes.d)),
            painter = painterResource(ColorRes.d),
            contentDescription = null,
            tint = AppTheme.colors.icon.secondary,
        )
    }
}

/**
 * The pattern gives day and month without leading zeros, each followed by a dot, and no year.
 */
private fun createDateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("d.M.")
