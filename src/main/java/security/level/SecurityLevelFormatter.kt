/*
 * Turns a Severity level into a CDD check plus label and description text, choosing a
 * BettingMessages resource and resolving it through the given Context.
 */
package security.level

import android.content.Context
import app.jalvedor.data.BettingMessages
import severity.Severity

class SecurityLevelFormatter(private val level: Severity) {

    fun isCdd(): Boolean {
        val isCdd = level == Severity.CDD
        return isCdd
    }

    fun getLabel(context: Context): String {
        // With no else branch, adding a Severity value breaks compilation until it is mapped here.
        val labelRes = when(level) {
            Severity.CDD -> BettingMessages.cddLabel
            Severity.AML -> BettingMessages.amlLabel
        }

        val string = context.getString(labelRes)
        return string
    }

    fun getDescription(context: Context): String {
        val descriptionRes = when(level) {
            Severity.CDD -> BettingMessages.cddDescription
            Severity.AML -> BettingMessages.amlDescription
        }

        val string = context.getString(descriptionRes)
        return string
    }

}
