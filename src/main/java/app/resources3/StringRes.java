package app.resources3;

import cz.garrimex.sazkabet.R;

/**
 * Collects int values in public static, non-final fields: a block of hand-written literals named
 * by letter, followed by fields taken from the generated string resources for durations, scores,
 * periods and separators. Any caller can reassign a field, and every later reader sees the new
 * value, so these behave as shared mutable state rather than compile-time constants. The R.string
 * values are assigned when StringRes is first initialized.
 */
public final class StringRes {

    /**
     * stringA through stringZ take consecutive literals. stringA is 2132017639 and each next
     * letter adds one, so stringZ is 2132017639 + 25 = 2132017664. These literals do not follow
     * changes to the generated resource table.
     */
    public static int stringA = 2132017639;

    public static int stringB = 2132017640;

    public static int stringC = 2132017641;

    public static int stringD = 2132017642;

    public static int stringE = 2132017643;

    public static int stringF = 2132017644;

    public static int stringG = 2132017645;

    public static int stringH = 2132017646;

    public static int stringI = 2132017647;

    public static int stringJ = 2132017648;

    public static int stringK = 2132017649;

    public static int stringL = 2132017650;

    public static int stringM = 2132017651;

    public static int stringN = 2132017652;

    public static int stringO = 2132017653;

    public static int stringP = 2132017654;

    public static int stringQ = 2132017655;

    public static int stringR = 2132017656;

    public static int stringS = 2132017657;

    public static int stringT = 2132017658;

    public static int stringU = 2132017659;

    public static int stringV = 2132017660;

    public static int stringW = 2132017661;

    public static int stringX = 2132017662;

    public static int stringY = 2132017663;

    public static int stringZ = 2132017664;

    /**
     * The lowercase literals are not ordered like the uppercase ones. stringLowerA (2132017578)
     * and stringLowerB (2132017609) stand apart, while stringLowerC through stringLowerZ run
     * consecutively from 2132017615 to 2132017638, one below stringA.
     */
    public static int stringLowerA = 2132017578;

    /**
     * stringLowerA0 is 2132017665, one past stringZ, and stringLowerB0 follows at 2132017666, so
     * this pair extends the uppercase run rather than the lowercase one.
     */
    public static int stringLowerA0 = 2132017665;

    public static int stringLowerB = 2132017609;

    public static int stringLowerB0 = 2132017666;

    public static int stringLowerC = 2132017615;

    public static int stringLowerD = 2132017616;

    public static int stringLowerE = 2132017617;

    public static int stringLowerF = 2132017618;

    public static int stringLowerG = 2132017619;

    public static int stringLowerH = 2132017620;

    public static int stringLowerI = 2132017621;

    public static int stringLowerJ = 2132017622;

    public static int stringLowerK = 2132017623;

    public static int stringLowerL = 2132017624;

    public static int stringLowerM = 2132017625;

    public static int stringLowerN = 2132017626;

    public static int stringLowerO = 2132017627;

    public static int stringLowerP = 2132017628;

    public static int stringLowerQ = 2132017629;

    public static int stringLowerR = 2132017630;

    public static int stringLowerS = 2132017631;

    public static int stringLowerT = 2132017632;

    public static int stringLowerU = 2132017633;

    public static int stringLowerV = 2132017634;

    public static int stringLowerW = 2132017635;

    public static int stringLowerX = 2132017636;

    public static int stringLowerY = 2132017637;

    public static int stringLowerZ = 2132017638;
    /**
     * Unlike the literals above, these fields pick up new values whenever resources are
     * regenerated. Removing or renaming a referenced string makes this file fail to compile.
     */
    public static int durationFormat = R.string.duration_format;
    public static int gameScoreFormat = R.string.game_score_format;
    /**
     * Game score formats come in three variants: plain, away serving and home serving. The general
     * score formats further down repeat the same trio.
     */
    public static int gameScoreFormatAwayServing = R.string.game_score_format_away_serving;
    public static int gameScoreFormatHomeServing = R.string.game_score_format_home_serving;
    public static int homeAwaySeparator = R.string.home_away_separator;
    public static int liveLabel = R.string.live_label;
    /**
     * Every period label has a partner field ending in Short that points at the matching _short
     * string. Keep that pairing when adding a period.
     */
    public static int periodEsportGame = R.string.period_esport_game;
    public static int periodEsportGameShort = R.string.period_esport_game_short;
    public static int periodFirstHalf = R.string.period_first_half;
    public static int periodFirstHalfShort = R.string.period_first_half_short;
    public static int periodFirstOvertime = R.string.period_first_overtime;
    public static int periodFirstOvertimeShort = R.string.period_first_overtime_short;
    public static int periodFullTime = R.string.period_full_time;
    public static int periodFullTimeShort = R.string.period_full_time_short;
    public static int periodGame = R.string.period_game;
    public static int periodGameShort = R.string.period_game_short;
    /**
     * Fields follow the alphabetical order of the resource names, which is why periodHalfTimeShort
     * comes after the overtime pair instead of right after periodHalfTime.
     */
    public static int periodHalfTime = R.string.period_half_time;
    public static int periodHalfTimeOvertime = R.string.period_half_time_overtime;
    public static int periodHalfTimeOvertimeShort = R.string.period_half_time_overtime_short;
    public static int periodHalfTimeShort = R.string.period_half_time_short;
    public static int periodInning = R.string.period_inning;
    public static int periodInningShort = R.string.period_inning_short;
    public static int periodMap = R.string.period_map;
    public static int periodMapShort = R.string.period_map_short;
    public static int periodOvertime = R.string.period_overtime;
    public static int periodOvertimeShort = R.string.period_overtime_short;
    /**
     * Numbered periods, quarters and overtimes are separate fields, not an indexed lookup. A count
     * beyond the listed ones, such as a fifth quarter or a third overtime, has no field.
     */
    public static int periodPeriod1 = R.string.period_period1;
    public static int periodPeriod1Short = R.string.period_period1_short;
    public static int periodPeriod2 = R.string.period_period2;
    public static int periodPeriod2Short = R.string.period_period2_short;
    public static int periodPeriod3 = R.string.period_period3;
    public static int periodPeriod3Short = R.string.period_period3_short;
    public static int periodQuarter1 = R.string.period_quarter1;
    public static int periodQuarter1Short = R.string.period_quarter1_short;
    public static int periodQuarter2 = R.string.period_quarter2;
    public static int periodQuarter2Short = R.string.period_quarter2_short;
    public static int periodQuarter3 = R.string.period_quarter3;
    public static int periodQuarter3Short = R.string.period_quarter3_short;
    public static int periodQuarter4 = R.string.period_quarter4;
    public static int periodQuarter4Short = R.string.period_quarter4_short;
    public static int periodSecondHalf = R.string.period_second_half;
    public static int periodSecondHalfShort = R.string.period_second_half_short;
    public static int periodSecondOvertime = R.string.period_second_overtime;
    public static int periodSecondOvertimeShort = R.string.period_second_overtime_short;
    public static int periodSet = R.string.period_set;
    public static int periodSetShort = R.string.period_set_short;
    public static int periodSetTiebreak = R.string.period_set_tiebreak;
    public static int periodSetTiebreakShort = R.string.period_set_tiebreak_short;
    /**
     * The final block holds the period time format, the general score formats and the score
     * separator; homeAwaySeparator above is a different resource from scoreSeparator.
     */
    public static int periodTimeFormat = R.string.period_time_format;
    public static int scoreFormat = R.string.score_format;
    public static int scoreFormatAwayServing = R.string.score_format_away_serving;
    public static int scoreFormatHomeServing = R.string.score_format_home_serving;
    public static int scoreSeparator = R.string.score_separator;
}
