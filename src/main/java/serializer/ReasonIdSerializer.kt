/*
 * Encodes ReasonId as an integer code rather than text. One map from value to code is read forward
 * when encoding and searched by code when decoding.
 */
package serializer

import cz.garrimex.lansaro.model.response.ReasonId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ReasonIdSerializer : KSerializer<ReasonId> {
    /**
     * The INT kind matches the decodeInt and encodeInt calls.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.ReasonIdSerializer",
        PrimitiveKind.INT
    )

    override fun deserialize(decoder: Decoder): ReasonId {
        val int = decoder.decodeInt()
        // For example, 129 decodes to RESTRICTED. Any other integer, such as 0, falls back to
        // UNKNOWN.
        return labels.keys.find { labels[it] == int } ?: ReasonId.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: ReasonId) {
        // Only RESTRICTED has a code, so encoding UNKNOWN writes nothing.
        labels[value]?.let { encoder.encodeInt(it) }
    }

    /**
     * A code used twice here would decode to the first key in insertion order.
     */
    private val labels =
        mapOf(
            ReasonId.RESTRICTED to 129,
        )
}
