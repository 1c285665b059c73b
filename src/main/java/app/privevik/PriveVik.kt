/*
 * Puts a PriveVikService, a biometry status provider and PriveVikStorage behind one API. Most
 * calls are passed straight to the service. Onboarding flags live in storage, and everything else
 * comes from the service. fetchActivationStatus links the two. It refuses to run without a valid
 * activation. When no attempts remain, it sets the onboarding flag again and resets the session.
 */
package app.privevik

import app.auth.BiometryStatusProvider
import app.auth.PriveVikService
import app.biometric.BiometricType
import app.biometric.ImprovedStatus
import app.biometric.PinStrength

@Suppress("TooManyFunctions")
class PriveVik(
    private val biometricAuthentication: BiometryStatusProvider,
    private val priveVikSdk: PriveVikService,
    private val priveVikStorage: PriveVikStorage,
    private val configuration: PAConfiguration,
) {
    companion object

    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVikSdk.changePassword(oldPassword, newPassword)
    }

    /**
     * Returns the service's testPinStrength result for the given pin.
     */
    fun authenticateWithPin(pin: String): PinStrength {
        return priveVikSdk.testPinStrength(pin)
    }

    fun validatePassword(password: String): Boolean {
        return priveVikSdk.verifyPassword(password)
    }

    suspend fun login(playerId: String, sessionToken: String) {
        // resetSession runs first, so addBiometry on the service is called before every
        // activation.
        resetSession()
        return priveVikSdk.activate(playerId, sessionToken)
    }

    suspend fun clearOnboardingFlag() = priveVikStorage.setShouldShowOnBoarding(false)

    suspend fun setOnboardingFlag() = priveVikStorage.setShouldShowOnBoarding(true)

    suspend fun fetchActivationStatus(): ImprovedStatus {
        val isValidPriveVikActivation = hasValidActivation()
        // hasValidActivation uses the service's isBiometryConfigured check. When that check is
        // false, this throws IllegalStateException.
        if (!isValidPriveVikActivation) {
            throw IllegalStateException(
                "No valid activation present in PriveVikSDK",
            )
        }

        val currentActivationStatus = priveVikSdk.getActivationStatus()
        // Example: a maxFailCount of 5 and a failCount of 3 give 2 remaining attempts.
        val remainingAttempts = currentActivationStatus.maxFailCount - currentActivationStatus.failCount

        // Only exactly zero enters this branch. For example, 5 failures out of 5 set the
        // onboarding flag and reset the session, and then the zero-attempt status is still
        // returned.
        if (remainingAttempts == 0) {
            setOnboardingFlag()
            resetSession()
        }
        return ImprovedStatus(
            remainingAttempts = remainingAttempts,
            activationState = currentActivationStatus.activationState,
        )
    }

    /**
     * Has the same exception and zero-attempt side effects as fetchActivationStatus.
     */
    suspend fun fetchRemainingAttempts(): Int = fetchActivationStatus().remainingAttempts

    fun getBiometryStatus(): BiometricType = biometricAuthentication.getBiometryType()

    /**
     * The result comes from the service's isBiometryAvailable check.
     */
    fun hasPendingActivation(): Boolean = priveVikSdk.isBiometryAvailable()

    fun hasValidActivation(): Boolean = priveVikSdk.isBiometryConfigured()

    /**
     * version is always 2. So 3 remaining attempts can return true, depending on
     * hasPendingActivation, while 2 or fewer always return false.
     */
    fun isLockedSoon(remainingAttempts: Int): Boolean =
        remainingAttempts > configuration.version && hasPendingActivation()

    fun isBiometryAvailable(): Boolean = biometricAuthentication.isAvailable()

    /**
     * Calls the service's addBiometry. Both login and the zero-attempt branch of
     * fetchActivationStatus reach it.
     */
    fun resetSession() {
        return priveVikSdk.addBiometry()
    }

    fun removeActivation() {
        priveVikSdk.removeBiometry()
    }

    suspend fun isOnboardingShown(): Boolean = priveVikStorage.shouldShowOnBoarding()

    suspend fun verifyPasswordAsync(password: String): Boolean = priveVikSdk.addBiometryWithPassword(password)
}
