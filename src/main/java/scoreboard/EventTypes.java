package scoreboard;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class EventTypes {
    public static int firstHalf = R.string.first_half;
    public static int firstQuarter = R.string.first_quarter;
    public static int fourthQuarter = R.string.fourth_quarter;
    public static int noValue = R.string.no_value;
    public static int overTime = R.string.over_time;
    public static int score = R.string.score;
    public static int secondHalf = R.string.second_half;
    public static int secondQuater = R.string.second_quater;
    public static int thirdQuarter = R.string.third_quarter;

    private EventTypes() {
    }
}
