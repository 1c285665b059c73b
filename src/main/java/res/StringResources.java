package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StringResources {
    public static int percentFormat = R.string.percent_format;

    private StringResources() {
    }
}
