package betting.flow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An action offered on a betting error, with the role of the button that offers it.
 */
sealed class BettingAction(val role: Role) : Parcelable {

    enum class Role { POSITIVE, NEUTRAL, NEGATIVE }

    @Parcelize
    data object AcceptChanges : BettingAction(Role.POSITIVE)

    @Parcelize
    data object ChangeStake : BettingAction(Role.NEGATIVE)

    @Parcelize
    data object Confirm : BettingAction(Role.POSITIVE)

    @Parcelize
    data object GarriRioLimits : BettingAction(Role.NEUTRAL)

    @Parcelize
    data object DeleteSuspendedOutcomes : BettingAction(Role.POSITIVE)

    @Parcelize
    data object Deposit : BettingAction(Role.POSITIVE)
}
