/*
 * Builds the navigation actions the redirection dialog can take: three plain actions to options B,
 * C and D, and one countdown action that carries a CountdownUseCase. Callers get NavDirections
 * from the companion. The countdown class is private, so its bundle is only built through
 * actionToCountdown.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import java.io.Serializable

private data class ActionToCountdown(val usecase: CountdownUseCase) : NavDirections {

    override val actionId: Int = LeagueMenuIds.actionToCountdown

    @Suppress("DEPRECATION")
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The argument is packed according to what its type supports: Parcelable is checked
            // first, then Serializable. An enum type would land in the Serializable branch because
            // Java enums implement Serializable, and any other type throws when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                bundle.putParcelable("usecase", this.usecase as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                bundle.putSerializable("usecase", this.usecase as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CountdownUseCase::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }
}

class PanicButtonRedirectionDirections private constructor() {
    companion object {
        fun actionToOptionB(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.actionToOptionB)

        fun actionToOptionC(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.actionToOptionC)

        fun actionToOptionD(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.actionToOptionD)

        fun actionToCountdown(usecase: CountdownUseCase): NavDirections =
            ActionToCountdown(usecase)
    }
}
