/*
 * Sets a SearchFragment's autoTracker field directly to the given AutoTracker, replacing any
 * earlier value.
 */
package cz.garrimex.sazkabet.velderio.search.ui;

import app.tracking3.AutoTracker;

public final class SearchFragmentMembersInjector {
    public static void injectDependency(SearchFragment instance, AutoTracker autoTracker) {
        instance.autoTracker = autoTracker;
    }
}
