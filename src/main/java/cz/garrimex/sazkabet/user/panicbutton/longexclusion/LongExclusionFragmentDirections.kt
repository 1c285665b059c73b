/*
 * Builds navigation requests for the long-exclusion screen. Each companion factory wraps its
 * single argument in a private data class. That class supplies a destination id from LeagueMenuIds
 * and, on every read of arguments, a fresh Bundle holding the argument under a fixed key. The
 * outer class cannot be instantiated, so callers go only through the companion functions. The one
 * action without a payload returns a plain ActionOnlyNavDirections.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.sazkabet.user.panicbutton.otp.OtpPayload
import java.io.Serializable
import app.user3.LeagueMenuIds

class LongExclusionFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal use cases compare equal. The value is private and
   * leaves only through arguments.
   */
  private data class ActionToCountdown(
    private val usecase: CountdownUseCase
  ) : NavDirections {
    override val actionId: Int = LeagueMenuIds.actionToCountdown

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // The branch is chosen from the declared type CountdownUseCase, not from the runtime
        // object. A type that is neither Parcelable nor Serializable therefore fails here, when
        // arguments is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
          // The key "usecase" is the only link to the receiving side, which must read the same
          // string.
          bundle.putParcelable("usecase", this.usecase as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
          bundle.putSerializable("usecase", this.usecase as Serializable)
        } else {
          throw UnsupportedOperationException(CountdownUseCase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  private data class ActionToLongExclusion(
    private val longExclusionPayload: LongExclusionPayload
  ) : NavDirections {
    override val actionId: Int = LeagueMenuIds.actionToLongExclusion

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
          // Same pattern as above: the declared type decides the branch, and
          // "longExclusionPayload" is the key the receiver must use.
          bundle.putParcelable("longExclusionPayload", this.longExclusionPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
          bundle.putSerializable("longExclusionPayload", this.longExclusionPayload as Serializable)
        } else {
          throw UnsupportedOperationException(LongExclusionPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  private data class ActionToOtp(
    private val otpPayload: OtpPayload
  ) : NavDirections {
    override val actionId: Int = LeagueMenuIds.actionToOtp

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OtpPayload::class.java)) {
          bundle.putParcelable("otpPayload", this.otpPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpPayload::class.java)) {
          bundle.putSerializable("otpPayload", this.otpPayload as Serializable)
        } else {
          throw UnsupportedOperationException(OtpPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never see the private classes.
   */
  companion object {
    fun actionToLongExclusion(longExclusionPayload: LongExclusionPayload): NavDirections =
        ActionToLongExclusion(longExclusionPayload)

    fun actionToOtp(otpPayload: OtpPayload): NavDirections = ActionToOtp(otpPayload)

    fun actionToCountdown(usecase: CountdownUseCase): NavDirections =
        ActionToCountdown(usecase)

    /**
     * This action carries no payload, so only the action id travels.
     */
    fun actionToDefault(): NavDirections = ActionOnlyNavDirections(LeagueMenuIds.actionToDefault)
  }
}
