/*
 * One captioned row of home and away integers; DonutRowWrapper lists these.
 */
package app.stats

data class DonutRowValues(val caption: StatCaption, val home: Int, val away: Int)
