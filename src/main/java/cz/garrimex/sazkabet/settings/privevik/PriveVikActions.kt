/*
 * Builds navigation directions to the action_to_power_auth destination, carrying a
 * PriveVikFlowType argument. Callers go through the companion factory, since ActionToPriveVik is
 * private. That class fixes the action id and builds a new Bundle on every read of arguments,
 * storing the flow type under the "flowType" key.
 */
package cz.garrimex.sazkabet.settings.privevik

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable
import resources.R

class PriveVikActions {

    companion object {

        fun actionToPriveVik(
            flowType: PriveVikFlowType
        ): NavDirections = ActionToPriveVik(
            flowType = flowType
        )

    }

    private data class ActionToPriveVik(
        val flowType: PriveVikFlowType
    ) : NavDirections {

        override val actionId = R.id.action_to_power_auth

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Checks the declared type rather than the value, so every call takes the same
                // branch. A type that is neither Parcelable nor Serializable throws on each read.
                if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putParcelable("flowType", flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putSerializable("flowType", flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PriveVikFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }

    }

}
