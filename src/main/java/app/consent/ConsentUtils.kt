package app.consent

import app.user.UserInfoEntity
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue

/**
 * Consent and verification helpers used by [UserDbProvider].
 */
object ConsentUtils {

    /**
     * @return `true` if all required verification flags are true —
     *         emailVerified, paymentVerified, garriRioVerified, and personalDataVerified.
     */
    fun UserInfoEntity?.isFullyVerified(): Boolean = allConsentsGranted(this)

    /**
     * Checks whether the first consent for [purpose] in this list is in
     * [CONSENTED][LocalConsentStatus.CONSENTED] state.
     */
    fun List<Consent>.hasConsent(purpose: Purpose): Boolean =
        firstOrNull { it.purpose == purpose }?.status == LocalConsentStatus.CONSENTED

    /**
     * Returns the absolute number of full days between [start] and [end], or `null` if [start] is `null`.
     */
    fun daysBetween(start: LocalDateTime?, end: LocalDateTime): Long? =
        start?.let { ChronoUnit.DAYS.between(it, end).absoluteValue }

    /**
     * A null info, or any flag that is null or false, makes the user not fully verified. For
     * example, three true flags and a null paymentVerified give false.
     */
    private fun allConsentsGranted(info: UserInfoEntity?): Boolean =
        info != null &&
                info.emailVerified == true &&
                info.paymentVerified == true &&
                info.garriRioVerified == true &&
                info.personalDataVerified == true

}
