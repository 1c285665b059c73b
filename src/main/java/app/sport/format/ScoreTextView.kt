/*
 * Shows a formatted home–away score in a TextView, but only when the score is complete.
 */
package app.sport.format

import android.view.View
import android.widget.TextView
import app.event.state.Score
import app.resources3.StringRes

fun TextView.bindScore(score: Score?, formatRes: Int = StringRes.scoreFormat) {
    visibility = if (score != null && score.isComplete) View.VISIBLE else View.GONE
    // The text is set even for an incomplete score, so a hidden view still holds it; a null score
    // leaves the previous text in place.
    if (score != null) {
        text = context.getString(formatRes, score.home, score.away)
    }
}
