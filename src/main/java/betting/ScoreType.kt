package betting

import F9.i_2

/**
 * Declaration order fixes ordinals: SCORE is 0 and UNKNOWN is 1.
 */
@i_2(generateAdapter = false)
enum class ScoreType {
    SCORE, UNKNOWN
}
