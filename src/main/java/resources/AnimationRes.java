package resources;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class AnimationRes {
    public static int pin_error = R.anim.pin_error;

    private AnimationRes() {
    }
}
