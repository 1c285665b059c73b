/*
 * Reduces the player's responsible-gaming limits to one RgLimitsStatus. It fetches the limits for
 * the current user's player id, merges the five limit lists from the wrapper into one list, and
 * classifies that list by its actualLimitAmount values. Any exception during the user lookup, the
 * request or the classification is logged and yields UNKNOWN instead of propagating.
 */
package cz.garrimex.sazkabet.user.gamelimits

import cz.garrimex.sazkabet.user.gamelimits.model.GetRgLimitsResponse
import timber.log.Timber
import app.user3.UserRepository

class AreRgLimitsSetUseCase(
    private val rgLimitsApiServices: RgLimitsApiServices,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): RgLimitsStatus {
        return try {
            val playerId = userRepository.getUser().playerId ?: ""
            val limitsWrapper = rgLimitsApiServices.fetchLimits(playerId = playerId)
            val allLimits = mutableListOf<GetRgLimitsResponse>().apply {
                addAll(limitsWrapper.coolOffLimits ?: emptyList())
                addAll(limitsWrapper.loginCountLimits ?: emptyList())
                addAll(limitsWrapper.loginDurationLimits ?: emptyList())
                addAll(limitsWrapper.lossLimits ?: emptyList())
                addAll(limitsWrapper.playLimits ?: emptyList())
            }

            when {
                // No limits returned at all counts as unset.
                allLimits.isEmpty() -> RgLimitsStatus.RG_LIMITS_UNSET
                // For example, amounts 0 and 500 give partial, because one amount is not positive
                // but the sum 500 is; amounts 0 and 0 sum to 0 and give unset.
                allLimits.any { it.actualLimitAmount <= 0 } -> {
                    if (allLimits.sumOf { it.actualLimitAmount } > 0) {
                        RgLimitsStatus.RG_LIMITS_SET_PARTIAL
                    } else {
                        RgLimitsStatus.RG_LIMITS_UNSET
                    }
                }

                else -> RgLimitsStatus.RG_LIMITS_SET_FULL
            }
        } catch (t: Throwable) {
            Timber.e(t)
            return RgLimitsStatus.UNKNOWN
        }
    }
}
