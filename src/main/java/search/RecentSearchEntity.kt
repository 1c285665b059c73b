/*
 * Holds one saved search term with its use count and last-use time; create starts a new term at
 * one use, stamped now.
 */
package search

import java.time.LocalDateTime

data class RecentSearchEntity(
    val id: Long = 0,
    val value: String,
    val numberOfUsages: Int,
    val lastUsed: LocalDateTime
) {
    companion object {
        fun create(value: String) = RecentSearchEntity(
            value = value,
            numberOfUsages = 1,
            lastUsed = LocalDateTime.now()
        )
    }
}
