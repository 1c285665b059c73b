/*
 * Converts TerminationStatus values to and from fixed text labels held in one private map, so the
 * wire form is a plain string. Decoding searches the map by label, and encoding looks up the label
 * by value, so both directions share one table.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import playerdetails.TerminationStatus

object AccountTerminationStatusSerializer :
    KSerializer<TerminationStatus> {
    /**
     * Declared as a STRING primitive to match the decodeString and encodeString calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.AccountTerminationStatusSerializer",
        PrimitiveKind.STRING
    )

    /**
     * The reverse lookup is a linear scan of the keys. Only the exact text "Termination requested"
     * yields TERMINATION_REQUESTED; any difference in case or spacing falls back.
     */
    override fun deserialize(decoder: Decoder): TerminationStatus {
        val string = decoder.decodeString()
        // return unknown if no label matches
        return labels.keys.find { labels[it] == string } ?: TerminationStatus.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: TerminationStatus) {
        // values without a label are not written
        labels[value]?.let { encoder.encodeString(it) }
    }

    /**
     * Labels must stay distinct, or decoding would return whichever key the scan reaches first.
     */
    private val labels =
        mapOf(
            TerminationStatus.TERMINATION_REQUESTED to "Termination requested"
        )
}
