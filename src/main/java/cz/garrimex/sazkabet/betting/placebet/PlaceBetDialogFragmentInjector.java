/*
 * Two static setters write straight into PlaceBetDialogFragment fields: a ScreenTracker goes into
 * viewModelFactory and a PurchaseTracker into purchaseTracker, each as given, null included.
 */
package cz.garrimex.sazkabet.betting.placebet;

import app.tracking3.PurchaseTracker;
import app.tracking3.ScreenTracker;

public final class PlaceBetDialogFragmentInjector {
    public static void setViewModelFactory(PlaceBetDialogFragment fragment, ScreenTracker viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setSecondaryFactory(PlaceBetDialogFragment fragment, PurchaseTracker purchaseTracker) {
        fragment.purchaseTracker = purchaseTracker;
    }
}
