/*
 * Appends numberOfCards wrapped in a CardCountSpan and returns the same builder; counts of 1 or
 * less, zero and negatives included, show a blank.
 */
package app.ui.cardcount

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

fun SpannableStringBuilder.appendCardCount(context: Context, numberOfCards: Int): SpannableStringBuilder {
    val cardCountSpan = CardCountSpan(context)

    val start = this.length
    // A single card gets an empty badge
    append(if (numberOfCards > 1) "$numberOfCards" else " ")
    setSpan(cardCountSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}
