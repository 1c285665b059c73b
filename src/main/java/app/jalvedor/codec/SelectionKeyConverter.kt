/*
 * Encodes a Combinator as an underscore-joined key and decodes it back; Combinator(2, 5, 10)
 * becomes "2_5_10".
 */
package app.jalvedor.codec

import app.elrevia.JalveDorType

object SelectionKeyConverter {

    fun toKey(value: JalveDorType.Combinator): String {
        return "${value.numberOfGroups}_${value.totalGroups}_${value.numberOfLines}"
    }

    fun fromKey(value: String): JalveDorType.Combinator {
        // Extra segments are ignored, fewer than three throw IndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException.
        val (numberOfGroups, totalGroups, numberOfLines) = value.split("_").map { it.toInt() }
        return JalveDorType.Combinator(numberOfGroups, totalGroups, numberOfLines)
    }
}
