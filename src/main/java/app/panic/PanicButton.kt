/*
 * Combines four remote services behind one class for a self-exclusion feature: Cms for popup
 * content, RemoteConfig for a feature flag, SelfExclusion for player limits and ServerTime for the
 * current time. Each remote is built lazily from the shared configuration and the two providers,
 * so none is created until a method first needs it. Popup sections go through BetResponseMapper
 * into model types. Status, period and countdown results compare the player's limits with server
 * time. Setting an exclusion first reads the player's active limits, then sends them back with an
 * optional one-time code.
 */
package app.panic

import api.time.Cms
import api.time.RemoteConfig
import api.time.SelfExclusion
import api.time.ServerTime
import app.lockout.Countdown
import app.lockout.Intro
import app.lockout.LoginCountdown
import app.lockout.LongExclusion
import app.lockout.Otp
import app.lockout.PermanentExclusion
import app.lockout.PermanentlyExcluded
import app.elroro.ExclusionCheckResult
import app.elroro.ExclusionDuration
import app.elroro.ExclusionPeriod
import app.elroro.ExclusionStatus
import app.elroro.OtpVerificationResult
import bets.mapping.BetResponseMapper
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import responses.CountdownResponse
import responses.ExclusionItem
import responses.ExclusionPayload
import responses.ExclusionRecord
import responses.LoginCountdownResponse
import responses.SetSelfExclusionResponse

class PanicButton(
    private val config: PanicButtonConfiguration,
    appHeadersProvider: HeadersProvider,
    playerIdProvider: PlayerIdProvider,
) {
    /**
     * Built on first access and then reused, but every popup getter below calls fetchPopups again;
     * no response is cached.
     */
    private val apiClient: Cms by lazy {
        createApiClient(appHeadersProvider, playerIdProvider)
    }
    private val featureFlags: RemoteConfig by lazy {
        createFeatureFlags(appHeadersProvider, playerIdProvider)
    }
    private val mapper: BetResponseMapper by lazy {
        createMapper()
    }
    private val playerRemote: SelfExclusion by lazy {
        createPlayerRemote(appHeadersProvider, playerIdProvider)
    }

    private val settings: ServerTime by lazy {
        createSettingsRemote(appHeadersProvider, playerIdProvider)
    }

    /**
     * Shares fetchLongExclusion with getLongExclusionOptions; the two differ only in which option
     * list is paired with the same longExclusion details.
     */
    suspend fun getExclusionOptions(): LongExclusion {
        return fetchLongExclusion { it.shortOptions }
    }

    suspend fun getOtpExclusion(email: String): Otp {
        val popupResponse = apiClient.fetchPopups()
        return mapper.mapRateLimit(popupResponse.otp, email)
    }

    suspend fun getPermanentExclusion(): PermanentExclusion {
        val popupResponse = apiClient.fetchPopups()
        return mapper.mapStatus(popupResponse.permanentExclusion)
    }

    suspend fun getPermanentlyExcluded(): PermanentlyExcluded {
        val response = apiClient.fetchPopups()
        return mapper.mapDetails(response.permanentlyExcluded)
    }


    suspend fun getPlayerExclusion(playerId: String, sessionToken: String): ExclusionStatus {
        // Checked first, so when the flag is off the self-exclusion service is never called.
        if (!isFeatureEnabled()) return ExclusionStatus.FEATURE_DISABLED

        // Unlike getPlayerSelfExclusionLimit, this looks at every returned limit, not only the
        // first.
        val limit = playerRemote.getPlayerSelfExclusion(playerId, sessionToken).limits

        // A single limit whose unit is "Permanent" is enough for PERMANENTLY_EXCLUDED, even among
        // other limits. Any other non-empty list gives TEMPORARILY_EXCLUDED, and null or an empty
        // list gives NOT_EXCLUDED.
        return when {
            limit.isNullOrEmpty() -> ExclusionStatus.NOT_EXCLUDED
            limit.any { it.durationUnit == "Permanent" } -> ExclusionStatus.PERMANENTLY_EXCLUDED
            else -> ExclusionStatus.TEMPORARILY_EXCLUDED
        }
    }

    suspend fun isFeatureEnabled(): Boolean = featureFlags.fetchPanicButtonShown()

    suspend fun requestExclusion(
        playerId: String, sessionToken: String, otp: String, payload: ExclusionDuration,
    ): OtpVerificationResult {

        // Sends the given code; a 400 is the only case whose response body is read to tell errors
        // apart.
        val response = performSetPlayerSelfExclusion(playerId, sessionToken, payload, otp)

        return when (response.status) {
            HttpStatusCode.OK -> OtpVerificationResult.OK
            // An error code outside the three listed gives UNKNOWN, and so does any status other
            // than 200 or 400.
            HttpStatusCode.BadRequest ->
                when (response.body<SetSelfExclusionResponse>().errorCode) {
                    150100 -> OtpVerificationResult.OTP_LIMIT_REACHED
                    150101 -> OtpVerificationResult.WRONG_OTP
                    150102 -> OtpVerificationResult.EXPIRED_OTP
                    else -> OtpVerificationResult.UNKNOWN
                }

            else -> OtpVerificationResult.UNKNOWN
        }
    }

    suspend fun requestOtp(
        playerId: String, sessionToken: String, payload: ExclusionDuration,
    ): ExclusionCheckResult {
        // Sends no code, so the status shows whether the exclusion was set directly or a code is
        // needed first.
        val otpResponse = performSetPlayerSelfExclusion(playerId, sessionToken, payload, null)

        return when (otpResponse.status) {
            // Every 400 counts as OTP_REQUIRED; the body is not inspected.
            HttpStatusCode.BadRequest -> ExclusionCheckResult.OTP_REQUIRED
            HttpStatusCode.OK -> ExclusionCheckResult.EXCLUDED
            else -> ExclusionCheckResult.UNKNOWN
        }
    }

    /**
     * Both countdown flows use getCountdownFlow; they differ only in where the content comes from
     * and which mapper runs on each tick.
     */
    fun getCountdownExclusionFlow(playerId: String, sessionToken: String): Flow<Countdown?> =
        getCountdownFlow(
            playerId,
            sessionToken,
            fetch = { apiClient.fetchPopups().countdown },
            map = { dto, duration -> dto.toModel(duration) }
        )

    fun getCountdownLoginExclusionFlow(playerId: String, sessionToken: String): Flow<LoginCountdown?> =
        getCountdownFlow(
            playerId,
            sessionToken,
            fetch = { apiClient.fetchLogin() },
            map = { dto, duration -> dto.toModel(duration) }
        )

    /**
     * Uses server time, not the device clock, and only the first limit's end date.
     */
    suspend fun getCurrentExclusionPeriod(playerId: String, sessionToken: String): ExclusionPeriod {
        val serverTime = settings.fetch()
        val timeRemaining = getPlayerSelfExclusionLimit(playerId, sessionToken)?.endDate?.run {
            minus(serverTime)
        }
        // No limit, no end date or an end already passed all give NONE. A remaining time of
        // exactly zero is not negative, so it falls through to LESS_THAN_WEEK.
        if (timeRemaining == null || timeRemaining.isNegative()) return ExclusionPeriod.NONE
        // Whole days are truncated: 6 days 23 hours is 6 whole days and gives LESS_THAN_WEEK,
        // exactly 7 days gives LESS_THAN_MONTH, and 31 days or more gives MORE_THAN_MONTH.
        return when {
            timeRemaining.inWholeDays < 7L -> ExclusionPeriod.LESS_THAN_WEEK
            timeRemaining.inWholeDays < 31L -> ExclusionPeriod.LESS_THAN_MONTH
            else -> ExclusionPeriod.MORE_THAN_MONTH
        }
    }

    suspend fun getExclusionIntro(): Intro {
        val introResponse = apiClient.fetchPopups()
        return mapper.mapCashout(introResponse.intro)
    }

    suspend fun getLongExclusionOptions(): LongExclusion {
        return fetchLongExclusion { it.longOptions }
    }

    private fun createFeatureFlags(
        appHeadersProvider: HeadersProvider, playerIdProvider: PlayerIdProvider,
    ): RemoteConfig =
        RemoteConfig(
            config.scapiBaseUrl,
            config.app,
            config.apiGatewaySubscriptionKey,
            appHeadersProvider,
            playerIdProvider,
        )

    private fun createMapper(): BetResponseMapper = BetResponseMapper()


    /**
     * Of the four remotes, this is the only one built on selfExclusionBaseUrl; the others use
     * scapiBaseUrl.
     */
    private fun createPlayerRemote(
        appHeadersProvider: HeadersProvider, playerIdProvider: PlayerIdProvider,
    ): SelfExclusion =
        SelfExclusion(
            config.selfExclusionBaseUrl,
            config.apiGatewaySubscriptionKey,
            appHeadersProvider,
            playerIdProvider,
        )

    private fun createSettingsRemote(
        appHeadersProvider: HeadersProvider, playerIdProvider: PlayerIdProvider,
    ): ServerTime =
        ServerTime(
            config.scapiBaseUrl,
            config.apiGatewaySubscriptionKey,
            appHeadersProvider,
            playerIdProvider,
        )

    private fun createApiClient(
        appHeadersProvider: HeadersProvider,
        playerIdProvider: PlayerIdProvider,
    ): Cms = Cms(
        baseUrl = config.scapiBaseUrl,
        subscriptionKey = config.apiGatewaySubscriptionKey,
        appHeadersProvider = appHeadersProvider,
        playerIdProvider = playerIdProvider,
    )

    /**
     * Fetches the popups once and takes both the details and the selected option list from that
     * one response.
     */
    private suspend fun fetchLongExclusion(
        optionsSelector: (ExclusionPayload) -> List<ExclusionItem>,
    ): LongExclusion {
        val response = apiClient.fetchPopups()
        val details = response.longExclusion
        val options = optionsSelector(response)
        return mapper.mapQuestion(details, options)
    }

    /**
     * The flow is cold, so each new collector runs the block again and fetches server time, limits
     * and content afresh.
     */
    private fun <I, O> getCountdownFlow(
        playerId: String,
        sessionToken: String,
        fetch: suspend () -> I,
        map: (I, PanicButtonDuration) -> O,
    ): Flow<O?> =
        flow<O?> {
            // Fetched once per collection; later ticks get the remaining time by subtracting
            // timeout locally, without asking the server again.
            val serverTime = settings.fetch()

            val playerSelfExclusionLimit = getPlayerSelfExclusionLimit(playerId, sessionToken)
            // Content is fetched once, and that same value is mapped on every tick.
            val currentPopupDetails = fetch()

            var timeRemaining =
                playerSelfExclusionLimit?.endDate?.run {
                    minus(serverTime)
                }
            // Emits the remaining time every [timeout] while the exclusion lasts, then null once it has ended.
            while (timeRemaining?.isPositive() == true) {
                // With 1.2 s remaining, this emits 1.2 s, 0.7 s and 0.2 s; the value then drops to
                // -0.3 s, the loop ends and null follows. With no limit, no end date or an end
                // already passed, only null is emitted.
                emit(
                    map(
                        currentPopupDetails,
                        PanicButtonDuration(
                            playerSelfExclusionLimit?.duration ?: 1,
                            playerSelfExclusionLimit?.durationUnit ?: "",
                            timeRemaining
                        )
                    )
                )
                // Collection suspends here between ticks, so cancelling the collector ends the
                // loop at this point.
                delay(timeout)
                timeRemaining -= timeout
            }
            // distinctUntilChanged drops a value only when it equals the one emitted just before
            // it.
            emit(null)
        }.distinctUntilChanged()

    private fun LoginCountdownResponse.toModel(duration: PanicButtonDuration): LoginCountdown =
        mapper.mapFullResponse(this, duration)

    private fun CountdownResponse.toModel(duration: PanicButtonDuration): Countdown =
        mapper.mapPanicButton(this, duration)


    /**
     * Null when the service returns no limits or an empty list; any limits after the first are
     * ignored.
     */
    private suspend fun getPlayerSelfExclusionLimit(playerId: String, sessionToken: String): ExclusionRecord? =
        playerRemote.getPlayerSelfExclusion(playerId, sessionToken).limits?.firstOrNull()

    private suspend fun performSetPlayerSelfExclusion(
        playerId: String, sessionToken: String, duration: ExclusionDuration, otp: String?,
    ): HttpResponse {
        // Every request reads the current active limits before writing, and passes them to the set
        // call unchanged.
        val activeLimits = playerRemote.getPlayerSelfExclusion(playerId, sessionToken).activeLimits

        return playerRemote.setPlayerSelfExclusion(
            playerId,
            sessionToken,
            duration.selfExclusionType,
            duration.durationUnit,
            duration.duration,
            activeLimits,
            otp,
        )
    }

    companion object {

        /**
         * The tick interval for the countdown flows, and also the amount taken off the remaining
         * time on each tick.
         */
        private val timeout = 500.milliseconds
    }
}
