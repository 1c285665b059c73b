/*
 * Names layout steps (splitting, sorting, aligning, limiting and laying out) as enum constants
 * that Moshi reads by name.
 */
package ralrorel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LayoutStep {
    SPLIT_TO_GRIDS,
    SPLIT_TO_ROWS,
    SORT_GRIDS,
    SORT_OUTCOMES,
    SORT_ROWS,
    ALIGN,
    LIMIT,
    LAYOUT,
}
