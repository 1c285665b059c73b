/*
 * Defines how one mutual match response becomes one chart row.
 */
package statistics.sections

import app.stats.ChartRow as Row
import cz.garrimex.sazkabet.statistics.remote.response.MutualResponse

fun interface MutualRowConverter2 {
    fun MutualResponse.toRow(): Row
}
