/*
 * Wraps a BuildJalveDorResponse together with the BetType stored as its id.
 */
package jalvedor

import cz.garrimex.sazkabet.mivorio.player.model.BetType
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse

data class JalveDorEntity(
    val jalveDor: BuildJalveDorResponse,
    val id: BetType
)
