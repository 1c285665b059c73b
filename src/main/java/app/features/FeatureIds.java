package app.features;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class FeatureIds {
    public static int featureId = R.id.feature_id;

    private FeatureIds() {
    }
}
