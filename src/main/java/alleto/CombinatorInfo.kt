/*
 * Describes a combinator with a combinability flag and display texts.
 */
package alleto

interface CombinatorInfo {

    val isCombinable: Boolean
    val label: String
    val code: String
    val name: String
    val description: String
}
