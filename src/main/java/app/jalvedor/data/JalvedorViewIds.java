package app.jalvedor.data;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class JalvedorViewIds {
    public static int viewIdA = R.id.view_id_a;
    public static int viewIdC = R.id.view_id_c;

    private JalvedorViewIds() {
    }
}
