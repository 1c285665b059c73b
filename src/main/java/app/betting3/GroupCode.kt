/*
 * Turns raw group-code strings into typed values: known codes map to shared singleton objects, and
 * any other string is kept inside Unknown so it is not lost. fromRawValue looks the string up in
 * typesByKey and falls back to Unknown.
 */
package app.betting3

sealed class GroupCode(open val rawValue: String) {
    data object MatchWinner : GroupCode("MATCH_WINNER")
    data object MatchResult : GroupCode( "MATCH_RESULT")
    data object MatchResultNoOverTime : GroupCode("MATCH_RESULT_NO_OVERTIME")
    data object GoalScorerWithNoGoalAnytime : GroupCode("GOALSCORER_WITH_NO_GOAL_ANYTIME")
    data object GoalScorerWithNoGoalLast : GroupCode("GOALSCORER_WITH_NO_GOAL_LAST")
    data object GoalScorerWithNoGoalNext : GroupCode("GOALSCORER_WITH_NO_GOAL_NEXT")
    data object BetBuilder : GroupCode("BLDR_FAST_TRACK")
    data object Undefined : GroupCode("UNDEFINED")
    data object BetradarMultiWinnerOutright : GroupCode("BETRADAR_MULTI_WINNER_OUTRIGHT")
    data object BetradarFreeTextOutright : GroupCode("BETRADAR_FREE_TEXT_OUTRIGHT")
    data object RaceWinnerDriver : GroupCode("RACE_WINNER_DRIVER")
    /**
     * Both the constructor argument and the override give the same string, so
     * Unknown("X").rawValue is "X".
     */
    data class Unknown(val value: String) : GroupCode(rawValue = value) {
        override val rawValue: String
            get() = value
    }

    companion object {
        /**
         * Keys repeat each object's rawValue; a new object must also be added here, or
         * fromRawValue returns Unknown for its code.
         */
        private val typesByKey: Map<String, GroupCode> = mapOf(
            "MATCH_WINNER" to MatchWinner,
            "MATCH_RESULT" to MatchResult,
            "MATCH_RESULT_NO_OVERTIME" to MatchResultNoOverTime,
            "GOALSCORER_WITH_NO_GOAL_ANYTIME" to GoalScorerWithNoGoalAnytime,
            "GOALSCORER_WITH_NO_GOAL_LAST" to GoalScorerWithNoGoalLast,
            "GOALSCORER_WITH_NO_GOAL_NEXT" to GoalScorerWithNoGoalNext,
            "BLDR_FAST_TRACK" to BetBuilder,
            "UNDEFINED" to Undefined,
            "BETRADAR_MULTI_WINNER_OUTRIGHT" to BetradarMultiWinnerOutright,
            "BETRADAR_FREE_TEXT_OUTRIGHT" to BetradarFreeTextOutright,
            "RACE_WINNER_DRIVER" to RaceWinnerDriver
        )

        /**
         * Matching is exact and case-sensitive, so "match_winner" yields Unknown("match_winner");
         * the default Unknown is built on every call, even on a hit.
         */
        fun fromRawValue(value: String) = typesByKey.getOrDefault(value, Unknown(value))
    }
}
