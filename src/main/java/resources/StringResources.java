/*
 * Maps names to string resource ids from R.string, one public static int per name, each read at
 * its use site. Every field here reads the string whose resource name is the snake-case form of
 * the field name, so the name tells which entry of the strings file loads. Like the other id
 * holders, the fields are not final, so reads go to the field's current value instead of an
 * inlined constant.
 */
package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringResources {
    /**
     * amountFormat and wholeAmountFormat are two separate format strings; editing the text of one
     * does not change the other.
     */
    public static int amountFormat = R.string.amount_format;
    public static int captionAverageAcesMatch = R.string.caption_average_aces_match;
    public static int captionAverageAcesSet = R.string.caption_average_aces_set;
    public static int captionAverageDoubleFaultsMatch = R.string.caption_average_double_faults_match;
    public static int captionAverageDoubleFaultsSet = R.string.caption_average_double_faults_set;
    public static int captionAveragePointsReceived = R.string.caption_average_points_received;
    public static int captionAveragePointsScored = R.string.caption_average_points_scored;
    public static int captionAveragePointsTotal = R.string.caption_average_points_total;
    public static int captionFirstServeSuccess = R.string.caption_first_serve_success;
    /**
     * captionFormat is a format string of its own, separate from the caption texts above that it
     * sits beside.
     */
    public static int captionFormat = R.string.caption_format;
    public static int captionWinningPointsAfterFirstServe = R.string.caption_winning_points_after_first_serve;
    public static int captionWinningPointsAfterSecondServe = R.string.caption_winning_points_after_second_serve;
    /**
     * connectionError, genericError and protocolError are three distinct resources, so each error
     * kind can carry its own text.
     */
    public static int connectionError = R.string.connection_error;
    public static int deviceNameFormat = R.string.device_name_format;
    public static int genericError = R.string.generic_error;
    /**
     * part_first_half is a different resource from first_half, which
     * scoreboard.EventTypes.firstHalf reads; the two texts are edited separately.
     */
    public static int partFirstHalf = R.string.part_first_half;
    public static int partFirstPeriod = R.string.part_first_period;
    public static int partFirstQuarter = R.string.part_first_quarter;
    public static int partFourthQuarter = R.string.part_fourth_quarter;
    public static int partSecondPeriod = R.string.part_second_period;
    public static int partSecondQuarter = R.string.part_second_quarter;
    public static int partThirdPeriod = R.string.part_third_period;
    public static int partThirdQuarter = R.string.part_third_quarter;
    public static int protocolError = R.string.protocol_error;
    public static int separator = R.string.separator;
    public static int snackbarMessage = R.string.snackbar_message;
    public static int today = R.string.today;
    public static int tomorrow = R.string.tomorrow;
    public static int typeAverageGoalsPerPeriod = R.string.type_average_goals_per_period;
    public static int typeAveragePerMatch = R.string.type_average_per_match;
    public static int typePointsReceived = R.string.type_points_received;
    public static int typePointsScored = R.string.type_points_scored;
    public static int typeServeSuccess = R.string.type_serve_success;
    public static int wholeAmountFormat = R.string.whole_amount_format;

    /**
     * No instances; the class only serves its static fields.
     */
    private StringResources() {
    }
}
