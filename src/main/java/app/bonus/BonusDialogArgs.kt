/*
 * Reads the required bonus banner argument for the bonus dialog from either a navigation Bundle or
 * a SavedStateHandle and wraps it in an immutable args object. Both factories check the same
 * things in the same order: the key must be present, the banner type must be Parcelable or
 * Serializable, and the stored value must be non-null. Each check throws an exception instead of
 * falling back to a default.
 */
package app.bonus

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.UserBonusBanner
import java.io.Serializable

data class BonusDialogArgs(
    val bonus: UserBonusBanner
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusDialogArgs {
            // The class loader is set before reading so that the bundle can unpack the banner's
            // class.
            bundle.setClassLoader(BonusDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("bonus")) {
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }
            // This check looks only at the class, not at the bundle contents, so it fails on every
            // call if the banner type implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(UserBonusBanner::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserBonusBanner::class.java)
            ) {
                throw UnsupportedOperationException(
                    UserBonusBanner::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check above and is
            // rejected here.
            @Suppress("DEPRECATION")
            val bonus = bundle.get("bonus") as UserBonusBanner?
                ?: throw IllegalArgumentException("Argument \"bonus\" is marked as non-null but was passed a null value.")
            return BonusDialogArgs(bonus)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BonusDialogArgs {
            if (!savedStateHandle.contains("bonus")) {
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(UserBonusBanner::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserBonusBanner::class.java)
            ) {
                throw UnsupportedOperationException(
                    UserBonusBanner::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val bonus = savedStateHandle.get<UserBonusBanner>("bonus")
                ?: throw IllegalArgumentException("Argument \"bonus\" is marked as non-null but was passed a null value")
            return BonusDialogArgs(bonus)
        }
    }
}
