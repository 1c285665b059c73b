/*
 * Converts each OTP payload variant to the matching exclusion duration, and a period keeps its
 * unit and length.
 */
package cz.garrimex.sazkabet.user.panicbutton.otp

import app.elroro.ExclusionDuration

internal fun OtpPayload.toDurationType() = when (this) {
    OtpPayload.Default -> ExclusionDuration.Default

    is OtpPayload.Period -> ExclusionDuration.Long(
        durationUnit = durationUnit,
        duration = duration
    )

    OtpPayload.Permanent -> ExclusionDuration.Permanent
}
