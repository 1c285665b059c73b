/*
 * Home and away results on a nullable court surface, flagged when current.
 */
package app.stats

import velderio.codes.CourtSurface

data class SurfaceStat(
    val surface: CourtSurface?,
    private val current: Boolean,
    val homeResult: SurfaceStatResult,
    val awayResult: SurfaceStatResult
) {
    val isCurrent get() = current
}
