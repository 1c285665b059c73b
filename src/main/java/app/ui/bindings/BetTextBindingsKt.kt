/*
 * Extension functions that fill betting views from stakes, win amounts, combinator groups and
 * outcomes. They format numbers through the money helpers and string resources, and parse some
 * results as HTML.
 */
@file:JvmName("BetTextBindingsKt")

package app.ui.bindings

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.bet2.OutcomeLabel
import app.jalvedor.OutcomeItem
import app.jalvedor.data.JalveDorArrays
import app.jalvedor.data.BettingMessages
import app.elrevia.JalveDorType
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import dates.RelativeDateFormatter
import java.math.BigDecimal
import money.format.formatCurrency
import money.format.formatWithScale

fun TextView.setStakeText(stake: BigDecimal?) {
    stake?.let {
        text = context.getString(BettingMessages.stakeFormat, it.formatWithScale(context))
    }
}

fun TextView.setCombinatorText(combinatorGroup: CombinatorGroup) {
    // This shares combinatorGroupLabel with setCombinatorLabel, so both name banker and indexed
    // groups the same way.
    text = context.getString(BettingMessages.combinatorFormat, combinatorGroup.combinatorGroupLabel(context))
}

fun TextView.setCombinatorLabel(combinatorGroup: CombinatorGroup) {
    text = combinatorGroup.combinatorGroupLabel(context)
}

fun TextView.setStakeTypeText(stakeType: JalveDorType.Combinator) {
    text = context.getString(BettingMessages.stakeTypeFormat, stakeType.numberOfGroups, stakeType.totalGroups)
}

fun TextView.setExtraWinText(extraWinPercentage: BigDecimal?) {
    extraWinPercentage?.let {
        text = context.getString(BettingMessages.extraWinFormat, it.formatWithScale(context))
    }
}

/**
 * The formatting comes from toFormattedSpanned, so the text may carry HTML styling from the
 * resource. A null amount leaves the old text.
 */
fun TextView.setPotentialWinText(potentialWin: BigDecimal?) {
    potentialWin?.let {
        text = it.toFormattedSpanned(context)
    }
}

/**
 * The place-bet button's text with the potential win; a null amount leaves the text untouched.
 */
fun TextView.setAmountText(amount: BigDecimal?) {
    amount?.let {
        text = context.getString(BettingMessages.placeBetAmountFormat, it.formatCurrency(context))
    }
}

/**
 * Unlike the stake and amount setters, a null start time sets the text to null and clears the
 * view.
 */
fun TextView.setOutcomeDescription(outcomeItem: OutcomeItem) {
    text = outcomeItem.startDateTime?.let { dateTime ->
        RelativeDateFormatter(dateTime).formatLabel(context)
    }
}

fun TextView.setOutcomeText(outcomeItem: OutcomeItem) {
    val outcomeLabel = OutcomeLabel(
        marketName = outcomeItem.marketName,
        outcomeName = outcomeItem.name,
        handicapLow = outcomeItem.handicapLow,
        handicapHigh = outcomeItem.handicapHigh,
    )
    // The formatted label is parsed as HTML, so tags in it become styled spans.
    text = HtmlCompat.fromHtml(outcomeLabel.format(context), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * A suspended view is drawn at half opacity; alpha alone does not disable clicks.
 */
fun View.setDimmed(isSuspended: Boolean) {
    alpha = if (isSuspended) {
        0.5f
    } else {
        1.0f
    }
}

fun BigDecimal.toFormattedSpanned(context: Context): Spanned {
    val potentialWinRaw = context.getString(
        BettingMessages.potentialWinFormat,
        this.formatWithScale(context),
    )
    return HtmlCompat.fromHtml(potentialWinRaw, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun CombinatorGroup.combinatorGroupLabel(context: Context): String {
    // Banker groups get one fixed label, and indexed groups take theirs from a string array by
    // index.
    return when (this) {
        is CombinatorGroup.BankerGroup -> context.getString(BettingMessages.bankerGroupLabel)
        is CombinatorGroup.IndexedGroup -> {
            // With three labels, index 5 becomes 2 and index -1 becomes 0.
            val labels = context.resources.getStringArray(JalveDorArrays.labels)
            // Out-of-range indexes fall back to the nearest label
            labels.getOrNull(
                index.coerceIn(0, labels.size.minus(1))
            ) ?: ""
        }
    }
}
