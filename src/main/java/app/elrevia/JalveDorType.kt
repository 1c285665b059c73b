/*
 * Sealed type with two cases: Ako, which carries no data, and Combinator, which holds group and
 * line counts.
 */
package app.elrevia

import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorBetResponse
import cz.garrimex.sazkabet.mivorio.player.model.response.SystemBet

sealed class JalveDorType {

    data object Ako: JalveDorType()

    data class Combinator(
        val numberOfGroups: Int,
        val totalGroups: Int,
        val numberOfLines: Int
    ): JalveDorType() {

        companion object {
            /**
             * Groups come from the system bet's type, total groups from the bet's leg count, and
             * lines from the system bet.
             */
            fun create(bet: BuildJalveDorBetResponse, systemBet: SystemBet) = Combinator(
                systemBet.betTypeRef.numberOfGroups,
                bet.legRefs.size,
                systemBet.lines
            )
        }
    }
}
