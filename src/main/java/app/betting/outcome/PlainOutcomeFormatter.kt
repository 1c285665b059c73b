/*
 * Labels an outcome with its raw name and ignores the context; the short formatter also falls back
 * to it.
 */
package app.betting.outcome

import android.content.Context
import app.betting.outcome2.Outcome

class PlainOutcomeFormatter : OutcomeLabelFormatter {
    override fun format(
        outcome: Outcome,
        context: Context,
    ): String {
        return outcome.name
    }
}
