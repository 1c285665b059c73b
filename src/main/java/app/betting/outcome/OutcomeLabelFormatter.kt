/*
 * Defines the contract for turning a betting outcome into its display label.
 */
package app.betting.outcome

import android.content.Context
import app.betting.outcome2.Outcome

interface OutcomeLabelFormatter {
    fun format(
        outcome: Outcome,
        context: Context,
    ): String
}
