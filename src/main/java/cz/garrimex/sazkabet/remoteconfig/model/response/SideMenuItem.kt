/*
 * Describes one side menu entry. Only type must be non-null; deeplink, iconUrl and title are
 * nullable, so an entry may lack any of them.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.filter.ListItemType

@JsonClass(generateAdapter = true)
data class SideMenuItem(
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "iconUrl")
    val iconUrl: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: ListItemType,
)
