/*
 * Turns the non-combinable leg groups of a build response into a flat list of the outcome
 * references of their legs, ordered by first-seen document id.
 */
package app.betting.jalvedor

import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponseData

object JalveDorOutcomeIdsMapper {

    fun BuildJalveDorResponseData.flattenOutcomeIds(): List<String> {
        val documentIds = nonCombinableLegGroups.orEmpty().flatten().distinct()
        val result = mutableListOf<String>()
        for (documentId in documentIds) {
            // For an id with no matching leg, the index is -1 and getOrNull returns null, so that
            // id adds nothing.
            val index = legs.indexOfFirst { it.documentId == documentId }
            val outcomeRefs = legs.getOrNull(index)?.outcomes?.map { it.outcomeRef } ?: emptyList()
            result.addAll(outcomeRefs)
        }
        return result
    }
}
