/*
 * Converts ComplianceCddStatus to and from a single text label through one private map. Decoding
 * falls back to UNKNOWN for any other text, and encoding writes only values that have a label.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import playerdetails.ComplianceCddStatus

object PlayerComplianceTrackingCDDStatusSerializer :
    KSerializer<ComplianceCddStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.PlayerComplianceTrackingCDDStatusSerializer",
        PrimitiveKind.STRING
    )

    /**
     * For example, "Required" returns REQUIRED. Text such as "required" or "Not required" does not
     * equal the label and returns UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): ComplianceCddStatus {
        val string = decoder.decodeString()
        // return unknown if no label matches
        return labels.keys.find { labels[it] == string } ?: ComplianceCddStatus.UNKNOWN
    }

    /**
     * Only REQUIRED has a label, so UNKNOWN and any other value produce no string.
     */
    override fun serialize(encoder: Encoder, value: ComplianceCddStatus) {
        // values without a label are not written
        labels[value]?.let { encoder.encodeString(it) }
    }

    /**
     * Adding a status with a wire form means adding its label here. Both directions read this
     * table.
     */
    private val labels =
        mapOf(
            ComplianceCddStatus.REQUIRED to "Required"
        )
}
