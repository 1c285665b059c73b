/*
 * Converts LocalDateTime to and from ISO text with one shared formatter; null maps to null, and
 * parse throws on text the formatter rejects.
 */
package app.converters

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateTimeConverter {

    fun format(localDateTime: LocalDateTime?): String? =
        localDateTime?.format(formatter)

    fun parse(value: String?): LocalDateTime? =
        value?.let { LocalDateTime.parse(it, formatter) }

    companion object {
        private val formatter = DateTimeFormatter.ISO_DATE_TIME
    }
}
