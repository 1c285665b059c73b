/*
 * Helpers that read a commentary response: a period's score pair, how many map periods have been
 * played, the latest game within the latest set, the serving side, and a participant id looked up
 * by side. Facts are matched by type and participant id, and the first matching fact wins.
 */
package cybelia

import app.event.state.OnServe
import app.event.state.PeriodScore
import app.event.state.Team
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.PeriodResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.TeamResponse
import app.betting3.FactType
import app.betting3.PeriodType

fun PeriodResponse.toScoreState(
    homeParticipantId: String?,
    awayParticipantId: String?,
    factType: FactType = FactType.SCORE,
): PeriodScore? {
    // Both values must be present. The orEmpty calls only fill the non-null constructor arguments
    // of an object that takeIf then throws away when either side is missing.
    val (home, away) = findScorePair(homeParticipantId, awayParticipantId, factType)
    return PeriodScore(
        periodType = this.type,
        home = home.orEmpty(),
        away = away.orEmpty()
    ).takeIf { home != null && away != null }
}

fun PeriodResponse.findScorePair(
    homeParticipantId: String?,
    awayParticipantId: String?,
    type: FactType,
): Pair<String?, String?> {
    // With a null participant id, Kotlin equality matches facts whose participantId is also null.
    val home = facts.find { it.type == type && it.participantId == homeParticipantId }?.value
    val away = facts.find { it.type == type && it.participantId == awayParticipantId }?.value
    return Pair(home, away)
}

// Index of the first map without any non-zero score, otherwise the number of maps (at least 1).
internal fun CommentaryResponse.countMapsPlayed(): Int {
    val maps = periods.orEmpty()
        .filter { it.type == PeriodType.MAP }
        .sortedBy { it.periodIndex }
    // Example: maps with indexes 1, 2 and 3 whose SCORE values are "0" and "0" in map 3 give 3. If
    // no map qualifies, three maps give 3 and no maps give 1. A qualifying map with a null
    // periodIndex also falls back to the size.
    return maps.firstOrNull { period ->
        val scores = period.facts.filter { it.type == FactType.SCORE }
        scores.isEmpty() || scores.all { it.value == "0" }
    }?.periodIndex ?: maps.size.coerceAtLeast(1)
}

internal fun CommentaryResponse.findLatestGame(): PeriodResponse? {
    // Games are searched only among the latest set's nested periods, so there is no game without a
    // set. A null periodIndex ranks as 0, and ties keep the first period.
    return findLatestSet()?.periods.orEmpty()
        .filter { it.type == PeriodType.GAME }
        .maxByOrNull { it.periodIndex ?: 0 }
}

private fun CommentaryResponse.findLatestSet(): PeriodResponse? {
    return periods.orEmpty().filter { it.type == PeriodType.SET }
        .maxByOrNull { it.periodIndex ?: 0 }
}

internal fun CommentaryResponse.findServeTeam(): OnServe? {
    // Only the first SERVE fact counts. Values other than "HOME" or "AWAY" give no serving side.
    val type = facts.find { it.type == FactType.SERVE }?.value?.let {
        when (it) {
            "HOME" -> Team.HOME
            "AWAY" -> Team.AWAY
            else -> null
        }
    }
    return type?.let { OnServe(it) }
}

fun CommentaryResponse?.getParticipantId(side: TeamResponse.Side): String? =
    this?.participants?.find { it.roleCode == side }?.id
