/*
 * Reads and writes LocalDate as dot-separated day, month and year text, with no leading zeros when
 * formatting.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object LocalDateAdapter {

    private val formatter = DateTimeFormatter.ofPattern("d.M.yyyy")

    /**
     * Accepts a one- or two-digit day and month; malformed text throws DateTimeParseException.
     */
    @FromJson fun fromJson(value: String): LocalDate = formatter.parse(value, LocalDate::from)
    @ToJson fun toJson(value: LocalDate): String = formatter.format(value)
}
