/*
 * Turns a scoreboard header into a short Spanned label. A period header becomes bold text
 * formatted by EventTextFactory, and the fixed text headers become bold resource strings. Corner
 * and card headers become a single image. The factory also maps its gravity to a horizontal
 * alignment fraction for use beside the built text.
 */
package ui.spans

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import app.scores.format.EventTextFactory
import event2.Gravity
import event2.ScoreboardHeader
import scoreboard.ColorIds
import scoreboard.EventTypes

class HeaderSpanFactory(
    private val header: ScoreboardHeader?,
    private val gravity: Gravity
) {

    /**
     * Builds a one-character span whose only visible content is the drawable.
     */
    private fun createIconSpan(context: Context, drawableResId: Int): SpannedString {
        return SpannedString(SpannableStringBuilder().apply {
            val imageSpan = ImageSpan(context, drawableResId)
            val start = length
            // ImageSpan needs at least one character to cover, so a dash is appended as a
            // placeholder that the image replaces.
            append("-")
            // The builder is copied into an immutable SpannedString, so the inclusive flag never
            // affects later edits.
            setSpan(imageSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    private fun createStyledTextSpan(context: Context, stringResId: Int): SpannedString {
        return SpannedString(SpannableStringBuilder().apply {
            val span = StyleSpan(Typeface.BOLD)
            val start = length
            append(context.getString(stringResId))
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    /**
     * Fraction of the free width placed before the text: START 0, CENTER 0.5, END 1.
     */
    val alignmentFactor: Float
        get() = when(gravity) {
            Gravity.START -> 0f
            Gravity.CENTER -> 0.5f
            Gravity.END -> 1f
        }

    fun buildHeaderText(context: Context): Spanned? {
        // Binding the header to local lets the Period branch read local.value through a smart
        // cast.
        return when(val local = header) {
            is ScoreboardHeader.Period -> {
                // Only Period carries data, and its value selects the text provider that formats
                // with the context.
                val textProvider = EventTextFactory.textFor(local.value)
                // These are the same bold-span steps as in createStyledTextSpan, applied to
                // formatted text instead of a string resource.
                SpannedString(SpannableStringBuilder().apply {
                    val span = StyleSpan(Typeface.BOLD)
                    val start = length
                    append(textProvider.format(context))
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                })
            }
            ScoreboardHeader.Corners -> {
                createIconSpan(context, ColorIds.ic_icon_corners)
            }
            ScoreboardHeader.FirstHalf -> {
                createStyledTextSpan(context, EventTypes.firstHalf)
            }
            ScoreboardHeader.FirstQuarter -> {
                createStyledTextSpan(context, EventTypes.firstQuarter)
            }
            ScoreboardHeader.FourthQuarter -> {
                createStyledTextSpan(context, EventTypes.fourthQuarter)
            }
            ScoreboardHeader.OverTime -> {
                createStyledTextSpan(context, EventTypes.overTime)
            }
            ScoreboardHeader.RedCards -> {
                createIconSpan(context, ColorIds.ic_icon_red_card)
            }
            ScoreboardHeader.Score -> {
                createStyledTextSpan(context, EventTypes.score)
            }
            ScoreboardHeader.SecondHalf -> {
                createStyledTextSpan(context, EventTypes.secondHalf)
            }
            ScoreboardHeader.SecondQuarter -> {
                createStyledTextSpan(context, EventTypes.secondQuater)
            }
            ScoreboardHeader.ThirdQuarter -> {
                createStyledTextSpan(context, EventTypes.thirdQuarter)
            }
            ScoreboardHeader.YellowCards -> {
                createIconSpan(context, ColorIds.ic_icon_yellow_card)
            }
            // A missing header yields null instead of an empty span, so callers must handle
            // absence.
            null -> {
                null
            }
        }
    }
}
