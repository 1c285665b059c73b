/*
 * Wraps an optional list of per-category user entries under the JSON key categories, which may be
 * null or absent.
 */
package cz.garrimex.sazkabet.marathonofbets.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "categories") val categories: List<UserCategoryResponse>?
)
