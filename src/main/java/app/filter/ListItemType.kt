/*
 * Two kinds of list entry, which Moshi reads and writes by the lowercase names "item" and
 * "divider".
 */
package app.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ListItemType {
    @Json(name = "item")
    ITEM,

    @Json(name = "divider")
    DIVIDER,
}
