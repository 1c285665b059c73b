/*
 * Parses and formats timestamps with second precision and a UTC offset, using one of two patterns
 * chosen by qualifier. Unqualified properties use the "X" offset pattern, and properties marked
 * @WebSockZonedDateTime use the "Z" pattern.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object ZonedDateTimeAdapter {

    /**
     * X reads offsets such as "+02" or "Z" and writes UTC as "Z", while Z expects "+0200" and
     * writes UTC as "+0000". Parsed values keep that offset as their zone, and input with
     * fractional seconds fails to parse.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
    private val webSockFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    @FromJson
    fun fromJson(value: String): ZonedDateTime = formatter.parse(value, ZonedDateTime::from)

    @FromJson
    @WebSockZonedDateTime
    fun fromJsonWebSock(value: String): ZonedDateTime = webSockFormatter.parse(value, ZonedDateTime::from)

    @ToJson
    fun toJson(value: ZonedDateTime): String = formatter.format(value)

    @ToJson
    fun toJsonWebSock(@WebSockZonedDateTime value: ZonedDateTime): String = webSockFormatter.format(value)
}
