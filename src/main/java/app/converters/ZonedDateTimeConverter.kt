/*
 * Converts ZonedDateTime to and from its default ISO text, mapping null to null; parse throws on
 * malformed text.
 */
package app.converters

import java.time.ZonedDateTime

class ZonedDateTimeConverter {
    fun parse(dateString: String?): ZonedDateTime? = dateString?.let { ZonedDateTime.parse(it) }

    fun format(date: ZonedDateTime?): String? = date?.toString()
}
