/*
 * isEnabled always returns true; nothing can change its result.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

public final class EditSportOrderFlags {
    public static boolean isEnabled() {
        return true;
    }
}
