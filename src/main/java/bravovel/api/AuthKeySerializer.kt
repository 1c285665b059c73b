package bravovel.api

import cz.garrimex.bravovel.model.dto.AuthKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A managed auth key travels as "key:value"; the value is everything after the first colon.
 */
object AuthKeySerializer : KSerializer<AuthKey> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("cz.garrimex.bravovel.AuthKey", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AuthKey {
        val text = decoder.decodeString()
        return AuthKey(key = text.substringBefore(':'), value = text.substringAfter(':', ""))
    }

    override fun serialize(encoder: Encoder, value: AuthKey) {
        encoder.encodeString("${value.key}:${value.value.orEmpty()}")
    }
}
