/*
 * JSON body holding one outcome reference, sent under the name outcomeRef.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildJalveDorHandicapOptionRequest(
    @Json(name = "outcomeRef")
    val outcomeRef: Long,
)
