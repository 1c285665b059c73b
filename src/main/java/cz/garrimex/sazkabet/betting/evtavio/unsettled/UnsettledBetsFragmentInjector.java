/*
 * Copies the given ScreenTracker into the fragment's manualTracker field as given, null included.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled;

import app.tracking3.ScreenTracker;

public final class UnsettledBetsFragmentInjector {
    public static void setViewModelFactory(UnsettledBetsFragment fragment, ScreenTracker manualTracker) {
        fragment.manualTracker = manualTracker;
    }
}
