package app.jalvedor.codec

import F9.v_2
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse

/**
 * fromJson returns null for a null input without calling the adapter.
 */
class JalveDorJsonAdapter(moshi: v_2) {

    private val adapter = moshi.c(BuildJalveDorResponse::class.java)

    fun toJson(jalveDor: BuildJalveDorResponse?) = adapter.j(jalveDor)

    fun fromJson(jalveDorJson: String?) = jalveDorJson?.let { adapter.c(it) }
}
