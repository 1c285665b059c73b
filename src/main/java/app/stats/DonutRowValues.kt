package app.stats

/**
 * One captioned row pairing a home value with an away value.
 */
internal data class DonutRowValues(val caption: StatCaption, val home: Int, val away: Int)
