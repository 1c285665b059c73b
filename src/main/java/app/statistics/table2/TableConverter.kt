/*
 * Turns a response of type T into a Table, with null meaning that no table is shown.
 */
package app.statistics.table2

import app.stats.Table

interface TableConverter<T> {
    fun convert(statisticsResponse: T): Table?
}
