/*
 * Returns the short, localized label formatter when shortening is requested; otherwise returns the
 * plain name formatter.
 */
package app.betting.outcome

object OutcomeLabelFormatterFactory {
    fun createFormatter(shortenName: Boolean): OutcomeLabelFormatter {
        return when {
            shortenName -> ShortOutcomeLabelFormatter()
            else -> PlainOutcomeFormatter()
        }
    }
}
