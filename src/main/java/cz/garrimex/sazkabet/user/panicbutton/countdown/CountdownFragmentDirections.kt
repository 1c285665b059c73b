/*
 * Defines the two navigation actions that leave the countdown screen. One carries a
 * LongExclusionPayload to the longer exclusion fragment, and the other has no arguments and
 * targets the exclusion graph. The private constructor leaves the companion factories as the only
 * way to obtain them.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R
import cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionPayload
import java.io.Serializable

class CountdownFragmentDirections private constructor() {
    companion object {
        fun actionToLongExclusion(
            longExclusionPayload: LongExclusionPayload
        ): NavDirections = ActionToLongExclusion(longExclusionPayload)

        fun actionToDefault(): NavDirections =
            ActionOnlyNavDirections(R.id.panic_button_exclusion_graph)
    }

    private data class ActionToLongExclusion(
        val longExclusionPayload: LongExclusionPayload
    ) : NavDirections {
        override val actionId: Int = R.id.panic_button_longer_exclusion_fragment

        /**
         * A new Bundle is built on each read. Parcelable is tried before Serializable, so a
         * payload that implements both is stored with putParcelable under the key
         * longExclusionPayload.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
                    result.putParcelable("longExclusionPayload", this.longExclusionPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
                    result.putSerializable("longExclusionPayload", this.longExclusionPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(LongExclusionPayload::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
