package user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ViewIds {
    public static int barrier = R.id.barrier;
    public static int code_layout = R.id.code_layout;
    public static int message_text = R.id.message_text;
    public static int otp_view = R.id.otp_view;
    public static int progress_indicator = R.id.progress_indicator;
    public static int result_list = R.id.result_list;
    public static int scroll_view = R.id.scroll_view;
    public static int title_text = R.id.title_text;
    public static int warning_text = R.id.warning_text;

    private ViewIds() {
    }
}
