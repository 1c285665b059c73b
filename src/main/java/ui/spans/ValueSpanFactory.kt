/*
 * Builds the Spanned text for one scoreboard value, styled by its kind: plain for Default, bold
 * for Participant, and bold inside a pill for Score. A null value or empty text shows the noValue
 * resource string instead. The gravity maps to the same alignment fraction that HeaderSpanFactory
 * uses.
 */
package ui.spans

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import event2.Gravity
import event2.ScoreboardText
import scoreboard.EventTypes

class ValueSpanFactory(
    private val value: ScoreboardText?,
    private val gravity: Gravity
) {

    val alignmentFactor: Float
        get() = when(gravity) {
            Gravity.START -> 0f
            Gravity.CENTER -> 0.5f
            Gravity.END -> 1f
        }

    fun buildValueText(context: Context): Spanned {
        val valueText = value?.value
        // Both a null value and empty text take this path, so the branches below always receive a
        // non-null value with non-empty text.
        if (valueText.isNullOrEmpty()) {
            return SpannedString(SpannableStringBuilder().apply {
                append(context.getString(EventTypes.noValue))
            })
        }
        return when(val local = value) {
            is ScoreboardText.Default -> {
                SpannedString(SpannableStringBuilder().apply {
                    append(local.value)
                })
            }
            is ScoreboardText.Participant -> {
                SpannedString(SpannableStringBuilder().apply {
                    // Each span in the array is set over the same range, from start to the end of
                    // the appended text.
                    val spans = arrayOf(
                        StyleSpan(Typeface.BOLD)
                    )
                    val start = length
                    append(local.value)
                    spans.forEach {
                        setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                })
            }
            is ScoreboardText.Score -> {
                SpannedString(SpannableStringBuilder().apply {
                    val spans = arrayOf(
                        StyleSpan(Typeface.BOLD),
                        PillSpan(context)
                    )
                    val start = length
                    append(local.value)
                    spans.forEach {
                        setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                })
            }
            else -> {
                // Any other ScoreboardText subtype gives an empty span rather than the noValue
                // text.
                SpannedString.valueOf("")
            }
        }
    }
}
