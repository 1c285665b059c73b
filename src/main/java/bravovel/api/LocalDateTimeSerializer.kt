/*
 * Reads text as a plain local date-time; if that parse fails, it reads the text as an instant and
 * converts it to the device's current zone. Writes back only the local form, so any offset is
 * lost.
 */
package bravovel.api

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The consent centre's change times: ISO-8601 text, read in this device's zone when it carries an
 * offset.
 */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("ConsentDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val text = decoder.decodeString()
        // Text with a trailing Z or an offset fails the first parse and is converted from the
        // instant; text that fits neither form throws from Instant.parse.
        return runCatching { LocalDateTime.parse(text) }
            .getOrElse { Instant.parse(text).toLocalDateTime(TimeZone.currentSystemDefault()) }
    }
}
