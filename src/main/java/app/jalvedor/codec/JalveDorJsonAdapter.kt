/*
 * Serializes BuildJalveDorResponse to and from JSON, using one Moshi adapter built when the
 * instance is created.
 */
package app.jalvedor.codec

import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.mivorio.player.model.response.BuildJalveDorResponse

class JalveDorJsonAdapter(moshi: Moshi) {

    private val adapter = moshi.adapter(BuildJalveDorResponse::class.java)

    fun toJson(jalveDor: BuildJalveDorResponse?) = adapter.toJson(jalveDor)

    /**
     * A null input returns null without calling the adapter.
     */
    fun fromJson(jalveDorJson: String?) = jalveDorJson?.let { adapter.fromJson(it) }
}
