/*
 * Renders a vertical list of account actions as full-width clickable rows, in the order the
 * caller's list gives them. Each row maps its action to an icon and a label through exhaustive
 * lookups, and ends with a chevron. A tap passes that row's action up to the caller's onClick,
 * which does nothing by default. Rows are separated by fixed-height spacers. FAVOURITES is the
 * only action whose icon keeps its own colors instead of the theme tint.
 */
package cz.garrimex.sazkabet.user.myaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.user3.DrawableRes
import app.user3.StringRes
import ui.resources.ColorRes
import ui.theme.AppTheme
import ui.theme.Sizes

@Composable
fun MyAccountActions(
    list: List<MyAccountAction>,
    modifier: Modifier = Modifier,
    onClick: (MyAccountAction) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index drives the separator check below: for three actions lastIndex is 2, so spacers
        // follow rows 0 and 1 only, and an empty list draws nothing.
        list.forEachIndexed { index, action ->
            MyAccountAction(
                action = action,
                onClick = onClick
            )
            // separator between actions, none after the last one
            if (index < list.lastIndex) {
                Spacer(modifier = Modifier.height(Sizes.space1Alt))
            }
        }
    }
}

/**
 * Only FAVOURITES returns false, so its drawable shows in its own colors; every other action gets
 * the theme icon color.
 */
private fun isIconTinted(action: MyAccountAction): Boolean = when (action) {
    MyAccountAction.FAVOURITES -> false
    else -> true
}

@Composable
private fun MyAccountAction.actionIcon(): Painter {
    // This when has no else branch, so any new action constant needs its own drawable here or the
    // code stops compiling.
    val id = when (this) {
        MyAccountAction.FAVOURITES -> DrawableRes.ic_favourites
        MyAccountAction.MY_BONUSES -> DrawableRes.ic_my_bonuses
        MyAccountAction.PERSONAL_DATA -> DrawableRes.ic_personal_data
        MyAccountAction.CHANGE_PASSWORD -> DrawableRes.ic_change_password
        MyAccountAction.GAME_LIMITS -> DrawableRes.ic_game_limits
        MyAccountAction.PERMANENT_EXCLUSION -> DrawableRes.ic_permanent_exclusion
        MyAccountAction.NET_LOSS -> DrawableRes.ic_net_loss
        MyAccountAction.TWO_FACTOR -> DrawableRes.ic_two_factor
    }
    return painterResource(id = id)
}

@Composable
private fun MyAccountAction.actionText(): String {
    // Like the icon lookup, this when has no else branch, so every action constant must map to a
    // label string.
    val id = when (this) {
        MyAccountAction.FAVOURITES -> StringRes.my_account_favourites
        MyAccountAction.MY_BONUSES -> StringRes.my_account_my_bonuses
        MyAccountAction.PERSONAL_DATA -> StringRes.my_account_personal_data
        MyAccountAction.CHANGE_PASSWORD -> StringRes.my_account_change_password
        MyAccountAction.GAME_LIMITS -> StringRes.my_account_game_limits
        MyAccountAction.PERMANENT_EXCLUSION -> StringRes.my_account_permanent_exclusion
        MyAccountAction.NET_LOSS -> StringRes.my_account_net_loss
        MyAccountAction.TWO_FACTOR -> StringRes.my_account_two_factor
    }
    return stringResource(id = id)
}

@Composable
private fun MyAccountAction(
    action: MyAccountAction,
    modifier: Modifier = Modifier,
    onClick: (MyAccountAction) -> Unit = {}
) {
    // The whole row is the touch target, and a tap reports this row's action rather than any
    // per-child value.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background.primary)
            .clickable { onClick(action) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = action.actionIcon(),
            contentDescription = null, // decorative image
            modifier = Modifier.padding(horizontal = Sizes.space12, vertical = Sizes.space16),
            tint = if (isIconTinted(action)) AppTheme.colors.icon.primary else Color.Unspecified
        )
        Text(
            text = action.actionText(),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.title.medium
        )
        // The trailing chevron is tinted with the theme icon color for every action, including
        // FAVOURITES.
        Icon(
            painter = painterResource(id = ColorRes.ic_chevron_right),
            contentDescription = null, // decorative image
            modifier = Modifier.padding(horizontal = Sizes.space12, vertical = Sizes.space16),
            tint = AppTheme.colors.icon.primary
        )
    }
}
