/*
 * Pairs sport and group code regexes with optional transformation lists for the list, outrights
 * and detail views.
 */
package ralrorel

data class MarketRule(
    val sportCodeRegex: Regex,
    val groupCodeRegex: Regex,
    val listTransformations: List<Transformation>?,
    val outrightsTransformations: List<Transformation>?,
    val detailTransformations: List<Transformation>?,
)
