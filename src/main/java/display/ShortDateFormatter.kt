package display

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A match date as day, month and year: 3.9.2024.
 */
class ShortDateFormatter(private val date: LocalDate) {

    fun format(): String = date.format(DateTimeFormatter.ofPattern("d.M.yyyy"))
}
