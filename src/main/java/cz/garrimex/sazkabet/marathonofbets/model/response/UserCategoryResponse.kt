/*
 * Describes one category entry for a user: slug is required, while betToday and userStatus may be
 * absent or null in the JSON and then stay null.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import status.UserStatus

@JsonClass(generateAdapter = true)
data class UserCategoryResponse(
    @Json(name = "betToday") val betToday: Boolean?,
    @Json(name = "slug") val slug: String,
    @Json(name = "userStatus") val userStatus: UserStatus?
)
