/*
 * Describes a selectable entry with its combinator, count limits and active flag.
 */
package alleto

interface Selection {
    val code: String
    val id: String
    val name: String
    val group: CombinatorInfo
    /**
     * Null means no limit value is given.
     */
    val minCount: Int?
    val maxCount: Int?
    val isActive: Boolean
}
