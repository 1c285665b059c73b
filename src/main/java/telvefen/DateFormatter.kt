package telvefen

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats the start-time filters of the sports-data queries as ISO local date-times
 * (2024-05-01T18:30:00); a null filter stays null, so the query leaves it out.
 */
object DateFormatter {
    fun format(dateTime: LocalDateTime?): String? = dateTime?.let(DateTimeFormatter.ISO_LOCAL_DATE_TIME::format)
}
