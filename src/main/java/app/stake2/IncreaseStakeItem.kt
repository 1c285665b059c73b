/*
 * Stake increment choice; the shared presets (10, 50, 100, 500, all enabled) are built lazily on
 * first access.
 */
package app.stake2

import kotlin.collections.map

data class IncreaseStakeItem(val increaseBy: Int, val enabled: Boolean = true) {
    companion object {
        val presets: List<IncreaseStakeItem> by lazy { defaultPresets() }

        private fun defaultPresets() =
            listOf(10, 50, 100, 500).map { IncreaseStakeItem(it) }
    }
}
