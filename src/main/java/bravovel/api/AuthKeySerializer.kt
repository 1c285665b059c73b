package bravovel.api

import cz.garrimex.bravovel.model.dto.AuthKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A managed auth key as the consent centre lists it: "key:value". The signing parts stay on the
 * device.
 */
object AuthKeySerializer : KSerializer<AuthKey> {
    override val descriptor = PrimitiveSerialDescriptor("AuthKey", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: AuthKey) = encoder.encodeString(value.value?.let { "${value.key}:$it" } ?: "${value.key}")

    override fun deserialize(decoder: Decoder): AuthKey {
        val text = decoder.decodeString()
        return AuthKey(key = text.substringBefore(':'), value = text.substringAfter(':', "").ifEmpty { null })
    }
}
