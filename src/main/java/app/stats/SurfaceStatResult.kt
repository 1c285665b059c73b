/*
 * Nullable win and loss counts, keeping an unknown count apart from zero.
 */
package app.stats

data class SurfaceStatResult(
    val wins: Int?,
    val loses: Int?
)
