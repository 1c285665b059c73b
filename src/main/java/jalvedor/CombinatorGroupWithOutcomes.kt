/*
 * Pairs a combinator group entity with its list of outcome entities.
 */
package jalvedor

data class CombinatorGroupWithOutcomes(
    val group: CombinatorGroupEntity,
    val outcomes: List<OutcomeEntity>
)
