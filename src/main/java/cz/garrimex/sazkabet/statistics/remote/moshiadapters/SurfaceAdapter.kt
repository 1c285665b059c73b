/*
 * Maps the one-letter surface codes C, H and G to CourtSurface constants and back.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.CourtSurface

object SurfaceAdapter {

    private val surfacesByCode = mapOf(
        "C" to CourtSurface.CLAY,
        "H" to CourtSurface.HARD,
        "G" to CourtSurface.GRASS,
    )

    /**
     * Any other letter, including lower-case c, decodes as null.
     */
    @FromJson fun fromJson(value: String) = surfacesByCode[value]
    @ToJson fun toJson(value: CourtSurface) = surfacesByCode.entries.first { it.value == value }.key
}
