package reviewresources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ReviewStringIds {
    public static int emailSubject = R.string.email_subject;

    private ReviewStringIds() {
    }
}
