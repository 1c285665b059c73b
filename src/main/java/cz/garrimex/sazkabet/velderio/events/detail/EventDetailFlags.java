/*
 * isEnabled returns the constant true; no state or input affects it.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public final class EventDetailFlags {
    public static boolean isEnabled() {
        return true;
    }
}
