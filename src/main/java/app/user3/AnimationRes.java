package app.user3;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class AnimationRes {
    public static int shake = R.anim.shake;

    private AnimationRes() {
    }
}
