package settings;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class ThemeIcons {
    public static int gdprIcon = R.drawable.gdpr_icon;

    private ThemeIcons() {
    }
}
