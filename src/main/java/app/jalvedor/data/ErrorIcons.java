package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ErrorIcons {
    public static int next = R.drawable.next;
    public static int previous = R.drawable.previous;
    public static int warning = R.drawable.warning;

    private ErrorIcons() {
    }
}
