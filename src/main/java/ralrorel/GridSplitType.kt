/*
 * Enumerates the ways to split into grids; Moshi maps each constant to JSON by its name.
 */
package ralrorel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GridSplitType {
    COLUMNS,
    HANDICAP,
    SUB_TYPE,
}
