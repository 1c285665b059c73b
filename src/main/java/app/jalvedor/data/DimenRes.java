package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class DimenRes {
    public static int cashout_progress_ring_width = R.dimen.cashout_progress_ring_width;

    private DimenRes() {
    }
}
