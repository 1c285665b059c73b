/*
 * Wraps the list of per-error-count win ranges, with flags for whether there are any and whether
 * to show them expanded.
 */
package jalvedor.errors

data class PossibleErrors(
    private val _expanded: Boolean,
    val numberOfErrorsWithPossibleWins: List<NumberOfErrorsWithPossibleWin>,
) {
    val hasErrors: Boolean = numberOfErrorsWithPossibleWins.isNotEmpty()
    /**
     * An empty list never shows expanded, even when _expanded is true.
     */
    val showExpanded: Boolean = hasErrors && _expanded
}
