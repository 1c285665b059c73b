/*
 * Maps TerminationReason values to strings and back through one private table. deserialize reads a
 * single string and scans the table for a matching label. serialize looks up the label for the
 * given value and emits it only when one exists.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import playerdetails.TerminationReason

object AccountTerminationSuspensionReasonSerializer :
    KSerializer<TerminationReason> {
    /**
     * The kind is STRING because this serializer reads and writes only text.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.AccountTerminationSuspensionReasonSerializer",
        PrimitiveKind.STRING
    )

    /**
     * For example, "Personal reasons" decodes to PERSONAL_REASONS, while "personal reasons" or any
     * other text decodes to UNKNOWN. Unmatched text raises no error here.
     */
    override fun deserialize(decoder: Decoder): TerminationReason {
        val string = decoder.decodeString()
        // return unknown if no label matches
        return labels.keys.find { labels[it] == string } ?: TerminationReason.UNKNOWN
    }

    /**
     * Only PERSONAL_REASONS has a label, so it is the one value that produces output. Encoding
     * UNKNOWN emits no string at all.
     */
    override fun serialize(encoder: Encoder, value: TerminationReason) {
        // values without a label are not written
        labels[value]?.let { encoder.encodeString(it) }
    }

    private val labels =
        mapOf(
            TerminationReason.PERSONAL_REASONS to "Personal reasons"
        )
}
