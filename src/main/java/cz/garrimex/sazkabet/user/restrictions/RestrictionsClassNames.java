/*
 * Keeps one fully qualified class name in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.restrictions;

public final class RestrictionsClassNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.user.restrictions.f";
}
