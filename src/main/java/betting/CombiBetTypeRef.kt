/*
 * Holds only the group count of a combination bet type.
 */
package betting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class CombiBetTypeRef(
        val numberOfGroups: Int
)
