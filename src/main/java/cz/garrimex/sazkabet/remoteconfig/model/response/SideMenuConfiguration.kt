/*
 * Holds the required "items" list of side menu entries.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SideMenuConfiguration(
    @Json(name = "items")
    val items: List<SideMenuItem>,
)
