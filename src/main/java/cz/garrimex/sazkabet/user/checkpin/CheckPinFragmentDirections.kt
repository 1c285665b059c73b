/*
 * Builds the two navigation actions that leave the check-PIN screen, one to biometry and one to
 * choosing a PIN. Each is a private data class that pairs a fixed action id with an argument
 * Bundle built afresh on every read. Callers reach them only through the companion factories,
 * typed as NavDirections. The flow type is written as Parcelable if its class is Parcelable,
 * otherwise as Serializable; otherwise the getter throws UnsupportedOperationException.
 */
package cz.garrimex.sazkabet.user.checkpin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.user3.LeagueMenuIds
import cz.garrimex.sazkabet.user.model.enums.PriveVikFlowType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CheckPinFragmentDirections private constructor() {
    private data class ActionCheckPinToBiometry(
        val password: String,
        val flowType: PriveVikFlowType,
    ) : NavDirections {
        override val actionId: Int = LeagueMenuIds.action_checkPin_to_biometry

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("password", this.password)
                // Parcelable is tried first, so a class that is both is stored as a parcelable.
                if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    private data class ActionCheckPinToChoosePin(
        val flowType: PriveVikFlowType,
        val oldPassword: String?,
    ) : NavDirections {
        override val actionId: Int = LeagueMenuIds.action_checkPin_to_choosePin

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PriveVikFlowType::class.java)) {
                    bundle.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(PriveVikFlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A null oldPassword is still written under its key, so the destination sees the
                // key present with a null value.
                bundle.putString("oldPassword", this.oldPassword)
                return bundle
            }
    }

    companion object {
        fun actionCheckPinToBiometry(password: String, flowType: PriveVikFlowType): NavDirections =
            ActionCheckPinToBiometry(password, flowType)

        /**
         * Takes the flow type first, the reverse of actionCheckPinToBiometry, so callers must
         * watch the argument order.
         */
        fun actionCheckPinToChoosePin(flowType: PriveVikFlowType, oldPassword: String?): NavDirections =
            ActionCheckPinToChoosePin(flowType, oldPassword)
    }
}
