package app.betting.outcome2

/**
 * key joins each grid's summary with "-", so summaries "a" and "b" give "a-b". It is not a
 * constructor parameter, so it has no part in equals or copy.
 */
data class Outcomes(
    val grids: List<OutcomesGrid>
) {
    /**
     * The key representative of this grid instance.
     */
    private val key: String =
        grids.joinToString(separator = "-") { it.summary }
}
