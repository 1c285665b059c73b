/*
 * Closed set of competition kinds read from JSON, covering promotion, relegation, qualification,
 * play-off and continental cup entries.
 */
package velderio.codes

import com.squareup.moshi.JsonClass

/**
 * With Moshi's built-in enum adapter, JSON strings must match these constant names exactly, so
 * renaming a constant changes what parses.
 */
@JsonClass(generateAdapter = false)
enum class CompetitionType {
    PROMOTION,
    AFC_CUP,
    CHAMPIONS_LEAGUE,
    QUALIFICATION_CHAMPIONS_LEAGUE,
    COPA_SUDAMERICANA,
    QUALIFICATION_COPA_SUDAMERICANA,
    COPA_LIBERTADORES,
    QUALIFICATION_COPA_LIBERTADOES,
    PROMOTION_TO_A,
    PROMOTION_TO_B,
    PROMOTION_TO_C,
    PROMOTION_TO_D,
    PROMOTION_TO_I,
    PROMOTION_TO_II,
    EUROPA_LEAGUE,
    QUALIFICATION_EUROPA_LEAGUE,
    PLAYOFF_EUROPA_LEAGUE,
    EUROPA_CONFERENCE_LEAGUE,
    PLAYOFF_EUROPA_CONFERENCE_LEAGUE,
    PROMOTION_PLAYOFF,
    RETENTION_PLAYOFF,
    EHF_CUP,
    RELEGATION,
    PROMOTION_TO_CHAMPIONSHIP_GROUP,
    PLAYOFF,
    PLAYOFF_CHANCE,
    CONFEDERATION_CUP,
    /**
     * BEST_2 to BEST_6 are separate constants, so a count outside that range has no matching
     * value.
     */
    BEST_2,
    BEST_3,
    BEST_4,
    BEST_5,
    BEST_6,
}
