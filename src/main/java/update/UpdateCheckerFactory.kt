/*
 * Creates the UpdateComposer, typed as the interface so callers do not depend on UpdateChecker.
 */
package update

import android.content.Context
import app.update.UpdateComposer

object UpdateCheckerFactory {

    fun createUpdateChecker(context: Context): UpdateComposer = UpdateChecker(context)
}
