package userres;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class Strings {
    public static int due_diligence_button = R.string.due_diligence_button;
    public static int due_diligence_text = R.string.due_diligence_text;
    public static int due_diligence_title = R.string.due_diligence_title;

    private Strings() {
    }
}
