/*
 * Shows an alert dialog with the title and description that SecurityLevelFormatter gives for a
 * severity level, plus a negative button that only closes it. When the formatter's isCdd() is
 * true, a positive button is added that navigates to the "personal-info-verification" route. The
 * dialog is created and shown at once, and implementers get this as a default method.
 */
package cz.garrimex.sazkabet.betting.placebet

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.navigation.NavController
import resources.Strings
import security.level.SecurityLevelFormatter
import severity.Severity

interface LevelErrorHandler {
  fun showError(context: Context, navController: NavController, level: Severity) {
    val formatter = SecurityLevelFormatter(level)

    val builder = MaterialAlertDialogBuilder(context)
      .setTitle(formatter.getLabel(context))
      .setMessage(formatter.getDescription(context))
      .setNegativeButton(Strings.negativeButtonLabel) { _, _ -> }
    if (formatter.isCdd()) {
      builder.setPositiveButton(Strings.verificationButtonLabel) { _, _ ->
        navController.navigate("personal-info-verification")
      }
    }
    builder.create().show()
  }
}
