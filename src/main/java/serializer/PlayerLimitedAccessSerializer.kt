/*
 * Converts a nullable AccountRestriction to and from a string label. null serves two roles: the
 * decoded result for unrecognised text, and the map entry for a value that has no text form.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lansaro.model.AccountRestriction

object PlayerLimitedAccessSerializer :
    KSerializer<AccountRestriction?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "cz.garrimex.lansaro.serializer.PlayerLimitedAccessSerializer",
        PrimitiveKind.STRING
    )

    /**
     * decodeString returns non-null text, so the NO_RESTRICTIONS entry, whose label is null, never
     * matches. "Banned" gives BANNED and "Deceased" gives DECEASED. Anything else gives null
     * rather than a fallback constant.
     */
    override fun deserialize(decoder: Decoder): AccountRestriction? {
        val string = decoder.decodeString()
        return labels.entries.find { (_, s) -> s == string }?.key
    }

    /**
     * The chain can stop at either safe call. A null value skips the lookup, and NO_RESTRICTIONS
     * maps to a null label, so in both cases no string is written.
     */
    override fun serialize(encoder: Encoder, value: AccountRestriction?) {
        value
            ?.let { labels[it] }
            ?.let { encoder.encodeString(it) }
    }

    /**
     * The map's value type is String?, which is why serialize needs the second safe call before
     * encoding.
     */
    private val labels =
        mapOf(
            AccountRestriction.BANNED to "Banned",
            AccountRestriction.DECEASED to "Deceased",
            AccountRestriction.NO_RESTRICTIONS to null,
        )
}
