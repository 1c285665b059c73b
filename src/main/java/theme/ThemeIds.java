package theme;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeIds {
    public static int action_to_webview = R.id.action_to_webview;

    private ThemeIds() {
    }
}
