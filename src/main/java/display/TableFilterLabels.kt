/*
 * Wraps each kind of filter value in a LabelResolver whose text is made only when resolveText gets
 * a Context. Strings and numbers are shown as they are. Resource ids, game periods and genders are
 * looked up as strings.
 */
package display

import android.content.Context
import app.stats.GamePeriod
import statistics.R
import velderio.codes.Gender
import app.resources2.StringResources

/** The labels that TableLabels gives the statistics filter chips. */
class StringFormatter(private val value: String) : LabelResolver {
    override fun resolveText(context: Context): String = value
}

class IntFormatter(private val value: Int) : LabelResolver {
    override fun resolveText(context: Context): String = value.toString()
}

/**
 * Double.toString gives its default form, not a locale-formatted number: 2.0 becomes "2.0" and 1e7
 * becomes "1.0E7".
 */
class DoubleFormatter(private val value: Double) : LabelResolver {
    override fun resolveText(context: Context): String = value.toString()
}

class ResourceFormatter(private val resId: Int) : LabelResolver {
    override fun resolveText(context: Context): String = context.getString(resId)
}

/**
 * The when has no else branch, so each new GamePeriod needs its string here.
 */
class PeriodFormatter(private val part: GamePeriod) : LabelResolver {
    override fun resolveText(context: Context): String = context.getString(
        when (part) {
            GamePeriod.FIRST_HALF -> R.string.period_first_half
            GamePeriod.SECOND_HALF -> R.string.period_second_half
            GamePeriod.FIRST_PERIOD -> R.string.period_first_period
            GamePeriod.SECOND_PERIOD -> R.string.period_second_period
            GamePeriod.THIRD_PERIOD -> R.string.period_third_period
        }
    )
}

/**
 * Gender labels take their ids from StringResources, not statistics.R.
 */
class GenderFormatter(private val gender: Gender) : LabelResolver {
    override fun resolveText(context: Context): String = context.getString(
        when (gender) {
            Gender.MEN -> StringResources.menRating
            Gender.WOMEN -> StringResources.womenRating
            Gender.UNKNOWN -> StringResources.unknownRating
        }
    )
}
