/*
 * Translates short rank codes such as LM or G.A to CompetitionType constants and back. Both
 * directions use ranksByCode. Every code maps to a different constant, so the backward search in
 * toJson finds exactly one key for each listed constant.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.CompetitionType

object RankMetadataAdapter {

    /**
     * Keys are compared as whole, case-sensitive strings: PO, B PO and PO EConfL are separate
     * entries with no prefix matching, and lower-case b 2 differs from any upper-case form.
     */
    private val ranksByCode = mapOf(
        "UP" to CompetitionType.PROMOTION,
        "AFC" to CompetitionType.AFC_CUP,
        "LM" to CompetitionType.CHAMPIONS_LEAGUE,
        "LMQ" to CompetitionType.QUALIFICATION_CHAMPIONS_LEAGUE,
        "CS" to CompetitionType.COPA_SUDAMERICANA,
        "CSQ" to CompetitionType.QUALIFICATION_COPA_SUDAMERICANA,
        "CL" to CompetitionType.COPA_LIBERTADORES,
        "CLQ" to CompetitionType.QUALIFICATION_COPA_LIBERTADOES,
        "G.A" to CompetitionType.PROMOTION_TO_A,
        "G.B" to CompetitionType.PROMOTION_TO_B,
        "G.C" to CompetitionType.PROMOTION_TO_C,
        "G.D" to CompetitionType.PROMOTION_TO_D,
        "G.I" to CompetitionType.PROMOTION_TO_I,
        "G.II" to CompetitionType.PROMOTION_TO_II,
        "EL" to CompetitionType.EUROPA_LEAGUE,
        "ELQ" to CompetitionType.QUALIFICATION_EUROPA_LEAGUE,
        "ELB" to CompetitionType.PLAYOFF_EUROPA_LEAGUE,
        "EConfL" to CompetitionType.EUROPA_CONFERENCE_LEAGUE,
        "PO EConfL" to CompetitionType.PLAYOFF_EUROPA_CONFERENCE_LEAGUE,
        "BR+" to CompetitionType.PROMOTION_PLAYOFF,
        "BR-" to CompetitionType.RETENTION_PLAYOFF,
        "EHF" to CompetitionType.EHF_CUP,
        "S" to CompetitionType.RELEGATION,
        "TIT" to CompetitionType.PROMOTION_TO_CHAMPIONSHIP_GROUP,
        "PO" to CompetitionType.PLAYOFF,
        "B PO" to CompetitionType.PLAYOFF_CHANCE,
        "CAF" to CompetitionType.CONFEDERATION_CUP,
        "b 2" to CompetitionType.BEST_2,
        "b 3" to CompetitionType.BEST_3,
        "b 4" to CompetitionType.BEST_4,
        "b 5" to CompetitionType.BEST_5,
        "b 6" to CompetitionType.BEST_6,
    )

    /**
     * A code not in the table yields null rather than a default constant.
     */
    @FromJson fun fromJson(value: String) = ranksByCode[value]
    /**
     * A constant with no key makes first throw NoSuchElementException.
     */
    @ToJson fun toJson(value: CompetitionType) = ranksByCode.entries.first { it.value == value }.key
}
