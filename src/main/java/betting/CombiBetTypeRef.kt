package betting

import F9.i_2

/**
 * Equality and hashCode depend only on numberOfGroups; zero or negative values are accepted.
 */
@i_2(generateAdapter = false)
data class CombiBetTypeRef(
        val numberOfGroups: Int
)
