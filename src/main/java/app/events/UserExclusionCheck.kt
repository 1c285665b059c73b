package app.events

import app.user3.UserRepository

/**
 * The Boolean from login is returned unchanged as the exclusion result.
 */
class UserExclusionCheck(private val userRepository: UserRepository) {

    /**
     * Delegates to [UserRepository.isUserRestricted] with its default arguments.
     */
    suspend fun isExcluded(): Boolean = userRepository.isUserRestricted()
}
