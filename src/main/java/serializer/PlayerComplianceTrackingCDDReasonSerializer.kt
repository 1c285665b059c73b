/*
 * Turns ComplianceCddReason values into labels of the form "CDDLevelN" and back through one lookup
 * map. Decoding scans the map for the received text and defaults to UNKNOWN. Encoding writes the
 * mapped label or nothing.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import playerdetails.ComplianceCddReason

object PlayerComplianceTrackingCDDReasonSerializer :
    KSerializer<ComplianceCddReason> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.PlayerComplianceTrackingCDDReasonSerializer",
        PrimitiveKind.STRING
    )

    /**
     * For example, "CDDLevel3" returns CDD_LEVEL3 after CDD_LEVEL1 and CDD_LEVEL2 are checked
     * first. "CDDLevel5" or "cddlevel3" matches none of the four labels and returns UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): ComplianceCddReason {
        val string = decoder.decodeString()
        // return unknown if no label matches
        return labels.keys.find { labels[it] == string } ?: ComplianceCddReason.UNKNOWN
    }

    /**
     * CDD_LEVEL1 through CDD_LEVEL4 produce output. UNKNOWN has no label and writes nothing.
     */
    override fun serialize(encoder: Encoder, value: ComplianceCddReason) {
        // values without a label are not written
        labels[value]?.let { encoder.encodeString(it) }
    }

    /**
     * mapOf keeps insertion order, so the decode scan runs from level 1 to level 4. Labels must
     * stay distinct for the reverse lookup to be unambiguous.
     */
    private val labels =
        mapOf(
            ComplianceCddReason.CDD_LEVEL1 to "CDDLevel1",
            ComplianceCddReason.CDD_LEVEL2 to "CDDLevel2",
            ComplianceCddReason.CDD_LEVEL3 to "CDDLevel3",
            ComplianceCddReason.CDD_LEVEL4 to "CDDLevel4"
        )
}
