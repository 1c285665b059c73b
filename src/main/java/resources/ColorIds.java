package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ColorIds {
    public static int ic_match_tracker = R.drawable.ic_match_tracker;
    public static int ic_stream = R.drawable.ic_stream;
    public static int media_control_first = R.drawable.media_control_first;
    public static int media_control_last = R.drawable.media_control_last;
    public static int media_control_middle = R.drawable.media_control_middle;
    public static int media_control_single = R.drawable.media_control_single;

    private ColorIds() {
    }
}
