package session

import lansaro.model.ErrorCode
import lansaro.model.LoginErrorException

/**
 * Tells whether a failed SSO call means the stored session is no longer valid.
 */
object InvalidSessionChecker {
    fun isInvalidSession(throwable: Throwable): Boolean =
        throwable is LoginErrorException && throwable.errorCode == ErrorCode.NO_SESSION
}
