/*
 * Translates LimitedAccountTypeStatus to and from a string form using one shared label map.
 * UNKNOWN is the fallback for unrecognised input.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import playerdetails.LimitedAccountTypeStatus

object LimitedAccountTypeStatusSerializer :
    KSerializer<LimitedAccountTypeStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.LimitedAccountTypeStatusSerializer",
        PrimitiveKind.STRING
    )

    /**
     * For example, input "None" matches the label of VERIFIED and returns VERIFIED. Input
     * "Verified" matches no label and returns UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): LimitedAccountTypeStatus {
        val string = decoder.decodeString()
        // return unknown if no label matches
        return labels.keys.find { labels[it] == string } ?: LimitedAccountTypeStatus.UNKNOWN
    }

    /**
     * Only VERIFIED has a label, so it is the one value this method writes.
     */
    override fun serialize(encoder: Encoder, value: LimitedAccountTypeStatus) {
        // values without a label are not written
        labels[value]?.let { encoder.encodeString(it) }
    }

    /**
     * deserialize compares labels by exact string equality, so changing "None" here changes which
     * input is accepted as VERIFIED.
     */
    private val labels =
        mapOf(
            LimitedAccountTypeStatus.VERIFIED to "None"
        )
}
