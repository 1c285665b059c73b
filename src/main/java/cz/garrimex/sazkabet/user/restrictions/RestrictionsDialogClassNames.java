/*
 * Exposes a single class name string through a mutable public static field.
 */
package cz.garrimex.sazkabet.user.restrictions;

public final class RestrictionsDialogClassNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.user.restrictions.f";
}
