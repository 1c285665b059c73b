/*
 * Converts between OrderSource values and their string names; unmatched or null input gives null.
 */
package app.selection

import belbevex.OrderSource

class SelectionModeMapper {
    private val modes = mapOf(
        "AUTO" to OrderSource.AUTO,
        "MANUAL" to OrderSource.MANUAL,
    )

    fun fromValue(value: String?): OrderSource? = modes[value]
    fun toValue(value: OrderSource?): String? = modes.entries.find { it.value == value }?.key
}
