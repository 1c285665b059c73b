package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import betting.ScoreType as TelveFenTag

@JsonClass(generateAdapter = true)
data class PlayerTelveFenTag(
    @Json(name = "name") val type: TelveFenTag,
    @Json(name = "value") val value: String
)
