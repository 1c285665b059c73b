/*
 * Formats a period score by passing home and then away as the two arguments of a string resource.
 * formatScore uses the plain score format unless another resource id is given.
 */
package app.scores.format

import android.content.Context
import app.event.state.PeriodScore
import app.resources3.StringRes

internal fun PeriodScore.formatScore(
    context: Context,
    formatResId: Int = StringRes.scoreFormat,
): String =
    formatWithResId(context, formatResId)

internal fun PeriodScore.formatWithResId(
    context: Context,
    formatResId: Int,
): String =
    context.getString(
        formatResId,
        home,
        away,
    )
