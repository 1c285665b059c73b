/*
 * Moshi adapter that converts between JSON strings in year-month-day form and LocalDate in both
 * directions using a single shared formatter.
 */
package cz.garrimex.sazkabet.competitions.remote.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object LocalDateAdapter {

    private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    @FromJson
    fun fromJson(value: String): LocalDate {
        // A string in any other layout, such as one with slashes, throws DateTimeParseException
        // and fails the parse.
        return FORMATTER.parse(value, LocalDate::from)
    }

    /** Moshi takes an adapter only with both directions. */
    @ToJson
    fun toJson(value: LocalDate): String = FORMATTER.format(value)
}
