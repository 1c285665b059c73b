/*
 * Converts ZonedDateTime to and from second-precision strings that carry only an offset, not a
 * zone ID. Moshi uses the first pair of methods by default and the second pair for values marked
 * @WebSockZonedDateTime.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ZonedDateTimeAdapter {

    /**
     * Pattern letter X writes a zero offset as "Z" and parses "Z" back.
     */
    private val offsetFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")

    /**
     * Letter Z always uses a numeric offset such as +0000, never "Z".
     */
    private val webSockFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    @FromJson
    fun fromJson(value: String): ZonedDateTime =
        offsetFormatter.parse(value, ZonedDateTime::from)

    @FromJson
    @WebSockZonedDateTime
    fun fromJsonWebSock(value: String): ZonedDateTime =
        webSockFormatter.parse(value, ZonedDateTime::from)

    @ToJson
    fun toJson(value: ZonedDateTime): String =
        offsetFormatter.format(value)

    @ToJson
    fun toJsonWebSock(@WebSockZonedDateTime value: ZonedDateTime): String =
        webSockFormatter.format(value)
}
