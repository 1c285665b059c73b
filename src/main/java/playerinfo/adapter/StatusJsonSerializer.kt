/*
 * Maps Status values to lowercase wire strings for kotlinx.serialization. Decoding lowercases the
 * input and searches the table's entries, falling back to Status.UNKNOWN. Encoding writes only the
 * table entry, so a Status with no entry, such as UNKNOWN, emits nothing.
 */
package playerinfo.adapter

import cz.garrimex.playerinfo.model.api.Status
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StatusJsonSerializer : KSerializer<Status> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "cz.garrimex.playerinfo.client.adapter.StatusJsonSerializer",
        kind = PrimitiveKind.STRING
    )

    private val wireNames: HashMap<Status, String> = hashMapOf(
        Status.TEMPORARY to "temporary",
        Status.DISABLED to "disabled",
        Status.REAL_FULL to "real_full",
        Status.LOTTERY_FULL to "lottery_full"
    )

    override fun deserialize(decoder: Decoder): Status {
        // Lowercasing makes matching case-insensitive. "REAL_FULL" decodes to Status.REAL_FULL,
        // while an unmapped "open" decodes to UNKNOWN.
        val string: String = decoder.decodeString().lowercase()
        return wireNames.keys.find { status ->
            val wireName: String? = wireNames[status]
            wireName == string
        } ?: Status.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: Status) {
        wireNames[value]?.let { encoder.encodeString(it) }
    }
}
