package app.betting

import android.widget.TextView
import alleto.BetContent
import betting.R
import androidx.core.text.HtmlCompat
import app.bet2.OutcomeLabel

/**
 * Fills the increase-by string resource with the given amount as its argument.
 */
fun TextView.setIncreaseByText(increaseBy: Int) {
    text = context.getString(R.string.quick_bet_slip_increase_by, increaseBy)
}

// Renders the outcome label of the bet slip as HTML text, or clears the view when there is none.
fun TextView.setJalveDorText(jalveDor: BetContent.Quick?) {
    text = jalveDor?.let {
        HtmlCompat.fromHtml(
            OutcomeLabel(
                marketName = it.subtitle,
                outcomeName = it.code,
                handicapLow = it.category,
                handicapHigh = it.label
            ).format(context),
            0
        )
    }
}
