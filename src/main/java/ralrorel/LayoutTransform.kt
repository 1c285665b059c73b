/*
 * Names outcome layout transforms as enum constants that Moshi maps to and from JSON by name.
 */
package ralrorel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LayoutTransform { BET_BUILDER, OUTCOME_NAME_TO_LABEL, RENAME_OUTCOME, TEAM_NAME_TO_GRID }
