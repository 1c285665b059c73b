/*
 * Maps match period types to localized full and short labels, and maps a duration to a minutes
 * string, all through Context string resources. Both label functions cover the same period types
 * in the same order, and each type points to a matching short resource. Any other type gives null.
 * Only SET, GAME, INNING, MAP and ESPORT_GAME pass periodIndex into their format string, so the
 * index matters only for those.
 */
package app.sport.format

import android.content.Context
import app.betting3.PeriodType
import app.resources3.StringRes
import kotlin.time.Duration

/**
 * Resolves the long label; periodIndex is ignored for fixed periods such as FIRST_HALF, while for
 * SET with periodIndex 2 the resource is formatted with 2 as its argument.
 */
fun PeriodType.periodLabel(context: Context, periodIndex: Int? = null): String? = when (this) {
    PeriodType.FIRST_HALF -> context.getString(StringRes.periodFirstHalf)
    PeriodType.HALF_TIME -> context.getString(StringRes.periodHalfTime)
    PeriodType.SECOND_HALF -> context.getString(StringRes.periodSecondHalf)
    PeriodType.FULL_TIME -> context.getString(StringRes.periodFullTime)
    PeriodType.FIRST_OVERTIME -> context.getString(StringRes.periodFirstOvertime)
    PeriodType.SECOND_OVERTIME -> context.getString(StringRes.periodSecondOvertime)
    PeriodType.HALF_TIME_OVERTIME -> context.getString(StringRes.periodHalfTimeOvertime)
    PeriodType.QUARTER_1 -> context.getString(StringRes.periodQuarter1)
    PeriodType.QUARTER_2 -> context.getString(StringRes.periodQuarter2)
    PeriodType.QUARTER_3 -> context.getString(StringRes.periodQuarter3)
    PeriodType.QUARTER_4 -> context.getString(StringRes.periodQuarter4)
    PeriodType.OVERTIME -> context.getString(StringRes.periodOvertime)
    // Indexed periods pass periodIndex to getString as the format argument, so callers should
    // supply it for these types; the default is null.
    PeriodType.SET -> context.getString(StringRes.periodSet, periodIndex)
    PeriodType.GAME -> context.getString(StringRes.periodGame, periodIndex)
    PeriodType.SET_TIEBREAK -> context.getString(StringRes.periodSetTiebreak)
    PeriodType.PERIOD_1 -> context.getString(StringRes.periodPeriod1)
    PeriodType.PERIOD_2 -> context.getString(StringRes.periodPeriod2)
    PeriodType.PERIOD_3 -> context.getString(StringRes.periodPeriod3)
    PeriodType.INNING -> context.getString(StringRes.periodInning, periodIndex)
    PeriodType.MAP -> context.getString(StringRes.periodMap, periodIndex)
    PeriodType.ESPORT_GAME -> context.getString(StringRes.periodEsportGame, periodIndex)
    else -> null
}

/**
 * Mirrors periodLabel with the short resources; a period type added to one when block should be
 * added to the other so the two stay aligned.
 */
fun PeriodType.periodShortLabel(context: Context, periodIndex: Int? = null): String? = when (this) {
    PeriodType.FIRST_HALF -> context.getString(StringRes.periodFirstHalfShort)
    PeriodType.HALF_TIME -> context.getString(StringRes.periodHalfTimeShort)
    PeriodType.SECOND_HALF -> context.getString(StringRes.periodSecondHalfShort)
    PeriodType.FULL_TIME -> context.getString(StringRes.periodFullTimeShort)
    PeriodType.FIRST_OVERTIME -> context.getString(StringRes.periodFirstOvertimeShort)
    PeriodType.SECOND_OVERTIME -> context.getString(StringRes.periodSecondOvertimeShort)
    PeriodType.HALF_TIME_OVERTIME -> context.getString(StringRes.periodHalfTimeOvertimeShort)
    PeriodType.QUARTER_1 -> context.getString(StringRes.periodQuarter1Short)
    PeriodType.QUARTER_2 -> context.getString(StringRes.periodQuarter2Short)
    PeriodType.QUARTER_3 -> context.getString(StringRes.periodQuarter3Short)
    PeriodType.QUARTER_4 -> context.getString(StringRes.periodQuarter4Short)
    PeriodType.OVERTIME -> context.getString(StringRes.periodOvertimeShort)
    // Same indexed cases as in periodLabel, formatted with periodIndex.
    PeriodType.SET -> context.getString(StringRes.periodSetShort, periodIndex)
    PeriodType.GAME -> context.getString(StringRes.periodGameShort, periodIndex)
    PeriodType.SET_TIEBREAK -> context.getString(StringRes.periodSetTiebreakShort)
    PeriodType.PERIOD_1 -> context.getString(StringRes.periodPeriod1Short)
    PeriodType.PERIOD_2 -> context.getString(StringRes.periodPeriod2Short)
    PeriodType.PERIOD_3 -> context.getString(StringRes.periodPeriod3Short)
    PeriodType.INNING -> context.getString(StringRes.periodInningShort, periodIndex)
    PeriodType.MAP -> context.getString(StringRes.periodMapShort, periodIndex)
    PeriodType.ESPORT_GAME -> context.getString(StringRes.periodEsportGameShort, periodIndex)
    else -> null
}

/**
 * inWholeMinutes truncates toward zero, so 150 seconds is formatted as 2 and 59 seconds as 0
 * before being passed to durationFormat.
 */
fun Duration.formatDuration(context: Context): String = context.getString(StringRes.durationFormat, inWholeMinutes)
