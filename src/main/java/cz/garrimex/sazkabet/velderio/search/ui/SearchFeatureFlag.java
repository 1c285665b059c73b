/*
 * isEnabled takes no input and returns true on every call.
 */
package cz.garrimex.sazkabet.velderio.search.ui;

public final class SearchFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
