package cz.garrimex.sazkabet.betting.placebet

import android.content.Context
import O6.b_2
import p3.J_2
import resources.Strings
import security.level.SecurityLevelFormatter
import severity.Severity

interface LevelErrorHandler {
  /**
   * The negative button only closes the dialog. The verification button is added only when the
   * level is CDD.
   */
  fun showError(context: Context, navController: J_2, level: Severity) {
    val formatter = SecurityLevelFormatter(level)

    val builder = b_2(context)
      .setTitle(formatter.getLabel(context))
      .x(formatter.getDescription(context))
      .setNegativeButton(Strings.negativeButtonLabel) { _, _ -> }
    if (formatter.isCdd()) {
      builder.setPositiveButton(Strings.verificationButtonLabel) { _, _ ->
        navController.navigate("personal-info-verification")
      }
    }
    builder.create().show()
  }
}
