/*
 * Builds the navigation directions that the app's screens hand to the navigation controller. The
 * companion factory is the only way to create them. It returns either a private data class that
 * pairs a fixed action id with an argument Bundle, or an ActionOnlyNavDirections when the
 * destination takes no argument. The Bundle keys ("text", "source", "update", "bonus", "banner")
 * must match the argument names the destination reads. The choice between Parcelable and
 * Serializable is made on the declared class, not the runtime instance, so it is the same for
 * every call.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable

import cz.garrimex.sazkabet.banner.models.Banner
import cz.garrimex.sazkabet.navigation.eventqueue.bonus.model.UserBonusBanner
import cz.garrimex.sazkabet.nointernet.NoInternetSource
import cz.garrimex.sazkabet.update.model.Update

import java.io.Serializable

import androidx.navigation.NavDirections as BetSlipNavDirection
import androidx.navigation.ActionOnlyNavDirections as NavActionImpl

/**
 * Navigation actions leading from the main screen; complex arguments are put
 * into the bundle as Parcelable or Serializable, whichever their type implements.
 */
class NavigationActions {
    /**
     * As a data class, two instances with equal text compare equal and share a hash code, which
     * matters wherever directions are compared.
     */
    private data class ActionMainToHardMaintenance(private val text: String): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_main_to_HardMaintenance

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to a returned
         * Bundle never carry over to the next read.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("text", text)
        }
    }

    private data class ActionMainToNoInternet(private val source: NoInternetSource): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_main_to_NoInternet

        override val arguments: Bundle get() = Bundle().apply {
            when {
                // The test runs on NoInternetSource's class, not on the instance. Parcelable is
                // checked first, so a type implementing both interfaces is stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(NoInternetSource::class.java) -> {
                    // The cast is needed because the parameter's declared type is not statically
                    // known here to be Parcelable; the branch condition above guarantees it
                    // succeeds.
                    putParcelable("source", source as Parcelable)
                }
                // Any enum type takes this branch, since every enum implements Serializable
                // through java.lang.Enum.
                Serializable::class.java.isAssignableFrom(NoInternetSource::class.java) -> {
                    putSerializable("source", source as Serializable)
                }
                else -> throw UnsupportedOperationException(NoInternetSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionMainToSoftMaintenance(private val text: String): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_main_to_SoftMaintenance

        override val arguments: Bundle get() = Bundle().apply {
            putString("text", text)
        }
    }

    private data class ActionMainToUpdate(private val update: Update): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_main_to_Update

        override val arguments: Bundle get() = Bundle().apply {
            when {
                // Parcelable wins when Update implements both interfaces; the value lands under
                // "update".
                Parcelable::class.java.isAssignableFrom(Update::class.java) -> putParcelable("update", update)
                Serializable::class.java.isAssignableFrom(Update::class.java) -> putSerializable("update", update as Serializable)
                else -> throw UnsupportedOperationException(Update::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionToBonus(private val bonus: UserBonusBanner): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_to_bonus

        override val arguments: Bundle get() = Bundle().apply {
            when {
                // The value is stored under "bonus", which the bonus destination must read under
                // the same name.
                Parcelable::class.java.isAssignableFrom(UserBonusBanner::class.java) -> putParcelable("bonus", bonus)
                Serializable::class.java.isAssignableFrom(UserBonusBanner::class.java) -> putSerializable("bonus", bonus as Serializable)
                else -> throw UnsupportedOperationException(UserBonusBanner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionToPopupBanner(private val banner: Banner): BetSlipNavDirection {
        override val actionId: Int get() = R.id.action_to_popup_banner

        override val arguments: Bundle get() = Bundle().apply {
            when {
                // Same order as the other actions: Parcelable before Serializable, keyed "banner".
                Parcelable::class.java.isAssignableFrom(Banner::class.java) -> putParcelable("banner", banner)
                Serializable::class.java.isAssignableFrom(Banner::class.java) -> putSerializable("banner", banner as Serializable)
                else -> throw UnsupportedOperationException(Banner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * The action classes are private, so these methods are the only way callers obtain them; each
     * call returns a new instance.
     */
    companion object ActionFactory {
        fun mainToHardMaintenance(text: String): BetSlipNavDirection {
            return ActionMainToHardMaintenance(text)
        }

        fun mainToNoInternet(source: NoInternetSource): BetSlipNavDirection {
            return ActionMainToNoInternet(source)
        }

        fun mainToSoftMaintenance(text: String): BetSlipNavDirection {
            return ActionMainToSoftMaintenance(text)
        }

        fun mainToUpdate(update: Update): BetSlipNavDirection {
            return ActionMainToUpdate(update)
        }

        fun toBonus(bonus: UserBonusBanner): BetSlipNavDirection {
            return ActionToBonus(bonus)
        }

        /**
         * ActionOnlyNavDirections supplies an empty Bundle, so the destination receives no
         * arguments.
         */
        fun toFirstSimpleDestination(): BetSlipNavDirection {
            return NavActionImpl(R.id.action_to_first_simple_destination)
        }

        fun toSecondSimpleDestination(): BetSlipNavDirection {
            return NavActionImpl(R.id.action_to_second_simple_destination)
        }

        fun toPopupBanner(banner: Banner): BetSlipNavDirection {
            return ActionToPopupBanner(banner)
        }

        fun toThirdSimpleDestination(): BetSlipNavDirection {
            return NavActionImpl(R.id.action_to_third_simple_destination)
        }
    }
}
