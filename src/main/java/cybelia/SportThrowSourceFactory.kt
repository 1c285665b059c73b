/*
 * Chooses a throw source by exact, case-sensitive sport code. Any other code, including an empty
 * one, gets a source that returns an empty list.
 */
package cybelia

import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse

class SportThrowSourceFactory {
    fun createThrowSource(code: String, commentary: CommentaryResponse?): ThrowSource = when (code) {
        "darts" -> DartsThrowSource(commentary)
        "football" -> RedCardIncidents(commentary)
        else -> ThrowSource { emptyList() }
    }
}
