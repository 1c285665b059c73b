/*
 * Converts LocalDateTime to and from strings for kotlinx.serialization. One formatter, built once
 * from configureFormat, serves both directions. Decoding always yields a non-null value and throws
 * when the text does not match the pattern. Encoding a null value writes nothing at all.
 */
package playerinfo.adapter

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTime?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "cz.garrimex.playerinfo.client.adapter.LocalDateTimeSerializer",
        kind = PrimitiveKind.STRING
    )

    @OptIn(FormatStringsInDatetimeFormats::class)
    private fun configureFormat(format: DateTimeFormatBuilder.WithDateTime) {
        // Seven fraction digits are required and a space separates date from time. Text with three
        // fraction digits or a T separator therefore fails to parse.
        format.byUnicodePattern("yyyy-MM-dd HH:mm:ss.SSSSSSS")
    }

    private val formatter: DateTimeFormat<LocalDateTime> = LocalDateTime.Format(::configureFormat)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        return LocalDateTime.parse(
            input = decoder.decodeString(),
            format = formatter
        )
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime?) {
        // A null value skips encodeString entirely, so no string is emitted for it.
        value?.format(formatter)?.let { encoder.encodeString(it) }
    }
}
