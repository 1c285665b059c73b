package betting.flow

import android.os.Parcelable

/**
 * An error of the betting flow (building or placing a bet) that the user may act on. The actions
 * are offered as dialog buttons or pager buttons, at most one for each role.
 */
sealed interface ActionHolder : Parcelable {
    val actions: List<BettingAction>

    fun findAction(role: BettingAction.Role): BettingAction? = actions.firstOrNull { it.role == role }
}
