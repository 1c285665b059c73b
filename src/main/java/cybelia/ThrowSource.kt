/*
 * A single-method interface that supplies player metadata, so lambdas can implement it, as the
 * factory's fallback does.
 */
package cybelia

import app.event.state.PlayerMetadata

fun interface ThrowSource {
    fun getThrows(): List<PlayerMetadata>
}
