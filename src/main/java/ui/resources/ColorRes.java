package ui.resources;

import cz.garrimex.sazkabet.R;

/**
 * Drawable ids the compose screens paint, copied from R when the class initialises.
 */
public final class ColorRes {
    public static int splashLogo = R.drawable.splash_logo;
}
