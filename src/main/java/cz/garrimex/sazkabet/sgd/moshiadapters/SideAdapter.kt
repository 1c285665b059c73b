/*
 * Converts the team side strings "HOME" and "AWAY" to TeamResponse.Side and back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response.TeamResponse

internal object SideAdapter {

    private val sidesByCode = mapOf(
        "HOME" to TeamResponse.Side.HOME,
        "AWAY" to TeamResponse.Side.AWAY
    )

    /**
     * Any other string, including a lowercase "away", is read as HOME rather than rejected.
     */
    @FromJson
    fun fromJson(value: String): TeamResponse.Side = sidesByCode.getOrDefault(value, TeamResponse.Side.HOME)


    @ToJson
    fun toJson(value: TeamResponse.Side): String = sidesByCode.entries.first { it.value == value }.key
}
