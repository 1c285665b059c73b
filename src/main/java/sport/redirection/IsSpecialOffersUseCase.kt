/*
 * Reports whether the drilldown node for a sport ID carries the special-offers code.
 */
package sport.redirection

import drilldown.di.DrilldownNodesDataSource

class IsSpecialOffersUseCase(private val drilldownNodesDataSource: DrilldownNodesDataSource) {

    suspend operator fun invoke(sportId: String): Boolean =
        drilldownNodesDataSource.getNodeById(sportId).code == CODE_SPECIAL_OFFERS

    companion object {
        /**
         * Matched against the node's code with case-sensitive string equality.
         */
        const val CODE_SPECIAL_OFFERS = "price-boost"
    }
}
