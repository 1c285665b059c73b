/*
 * Copies the given ScreenTracker into the fragment's manualTracker field, without a null check, so
 * null is stored as is.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

import app.tracking3.ScreenTracker;

public final class EventDetailFragmentFieldInjector {
    public static void injectFragmentField(EventDetailFragment fragment, ScreenTracker manualTracker) {
        fragment.manualTracker = manualTracker;
    }
}
