package domain

import com.squareup.moshi.JsonClass

/**
 * A marathon competition's state; CompetitionStateAdapter maps the JSON names onto these constants.
 */
@JsonClass(generateAdapter = false)
enum class CompetitionState {
    RUNNING,
    UNKNOWN
}
