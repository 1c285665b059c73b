/*
 * isEnabled always returns true, whatever the state or input.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public final class EventDetailOptionFlags {
    public static boolean isEnabled() {
        return true;
    }
}
