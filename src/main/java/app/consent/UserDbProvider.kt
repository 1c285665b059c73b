/*
 * Builds a UserData snapshot of the current user's verification status, consents and tracking
 * details. At construction it starts a coroutine that follows the stored user's player id and, for
 * each distinct id, observes BravoVel consent state, caching the analytics, marketing and
 * third-party flags in preferences. loadConsents reads the user, user info, first-visit flag and
 * auth keys, marks the visit and records the player id in userId. The cached flags go into the
 * result as they stand, so they reflect the observer's latest emission.
 */
package app.consent

import app.consent.ConsentUtils.daysBetween
import app.consent.ConsentUtils.hasConsent
import app.consent.ConsentUtils.isFullyVerified
import app.bravovel.BravoVel
import app.user.UserEntity
import app.user.UserInfoEntity
import app.user.storage.UserInfoStore
import app.user.storage.UserRepository
import app.user2.PlayerStatus
import app.user2.UserData
import coroutines.safeLaunch
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import nullsafe.toInt
import tracking.persistence.TrackingPreferences
import java.time.LocalDateTime

class UserDbProvider(
    private val userDao: UserRepository,
    private val userInfoDao: UserInfoStore,
    private val trackingPreferences: TrackingPreferences,
    private val bravoVel: BravoVel,
    coroutineScope: CoroutineScope
) : ConsentSource {

    /**
     * Set by loadConsents and read by isWebMarketingConsented, so it must be assigned before that
     * lookup runs.
     */
    private var userId: String? = null
    /**
     * All three flags stay false until the observer delivers its first consent state.
     */
    private var preferences: UserConsents = UserConsents(analyticsConsent = false, marketingConsent = false, thirdPartyConsent = false)

    init {
        // Keeps the cached consents in sync with the consent state of the current user.
        coroutineScope.safeLaunch({
            userDao.observeUser().map {
                // A missing user maps to a null id, which is still passed on to the consent
                // observation.
                it?.playerId
            }.distinctUntilChanged().flatMapLatest {
                // distinctUntilChanged keeps user updates that leave the id unchanged from
                // restarting this, and flatMapLatest drops the previous id's observation when the
                // id changes.
                bravoVel.observeConsentState(
                    playerId = it,
                    purposes = listOf(Purpose.ANALYTICS, Purpose.MARKETING, Purpose.THIRD_PARTY_CONTENT)
                )
            }.collectLatest { data ->
                preferences = UserConsents(
                    analyticsConsent = data.consents.hasConsent(Purpose.ANALYTICS),
                    marketingConsent = data.consents.hasConsent(Purpose.MARKETING),
                    thirdPartyConsent = data.consents.hasConsent(Purpose.THIRD_PARTY_CONTENT)
                )
            }
        })
    }

    /**
     * The branch order decides the status: a fully verified user with both the POS and the scan
     * flag true gets POS_FULL_VERIFIED. If any of the four base flags is false or null, the result
     * is EXPIRED.
     */
    private fun determineVerificationStatus(user: UserEntity?, userInfo: UserInfoEntity?) = when {
        user == null -> PlayerStatus.ANONYM
        userInfo == null -> PlayerStatus.ANONYM
        userInfo.isFullyVerified() && userInfo.posPersonalDataVerified == true -> PlayerStatus.POS_FULL_VERIFIED
        userInfo.isFullyVerified() && userInfo.scanPersonalDataVerified == true -> PlayerStatus.SCAN_FULL_VERIFIED
        userInfo.isFullyVerified() -> PlayerStatus.VERIFIED
        else -> PlayerStatus.EXPIRED
    }

    private suspend fun isWebMarketingConsented(): Boolean {
        val webMarketing = bravoVel.getConsent(
            playerId = userId,
            purpose = Purpose.WEB_MARKETING
        )

        return webMarketing.status == LocalConsentStatus.CONSENTED
    }

    override suspend fun loadConsents(): UserData {
        val user = userDao.getUser()
        val userInfo = userInfoDao.getUserInfo()
        val isFirstVisit = trackingPreferences.getIsFirstVisit()
        val authKeys = bravoVel.getAuthKeys(user?.playerId)
        // The visit is marked only after the flag has been read, so this call still reports the
        // value from before marking.
        trackingPreferences.setVisited()

        // This assignment comes before the UserData construction because isWebMarketingConsented,
        // called there, queries by this id.
        userId = user?.playerId

        // Each daysSince field is an absolute whole-day count. For example, a registration 3 days
        // and 20 hours ago gives 3, and a date in the future also counts as positive.
        return UserData(
            playerStatus = determineVerificationStatus(user, userInfo),
            consent = isWebMarketingConsented().toInt(),
            firstVisit = isFirstVisit.toString(),
            loggedId = user?.playerId,
            daysSinceCreated = userInfo?.registrationDate?.let { daysBetween(it, LocalDateTime.now()) },
            emailVerified = userInfo?.emailVerified?.toInt(),
            paymentVerified = userInfo?.paymentVerified?.toInt(),
            garriRioVerified = userInfo?.garriRioVerified?.toInt(),
            personalDataVerified = userInfo?.personalDataVerified?.toInt(),
            posPersonalDataVerified = userInfo?.posPersonalDataVerified?.toInt(),
            scanPersonalDataVerified = userInfo?.scanPersonalDataVerified?.toInt(),
            betting = userInfo?.lastBetDate != null,
            daysSinceBet = userInfo?.lastBetDate?.let { daysBetween(it, LocalDateTime.now()) },
            daysSinceDeposit = userInfo?.lastDepositDate?.let { daysBetween(it, LocalDateTime.now()) },
            daysSinceLastLog = userInfo?.lastLoginDate?.let { daysBetween(it, LocalDateTime.now()) },
            cddVerified = userInfo?.cddVerified?.toInt().toString(),
            customerValueTier = userInfo?.customerValueTier,
            consentDeviceId = authKeys,
            analyticConsent = preferences.analyticsConsent,
            marketingConsent = preferences.marketingConsent,
            thirdPartyContentConsent = preferences.thirdPartyConsent
        )
    }
}
