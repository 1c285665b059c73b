/*
 * Stores a fully qualified class name in a mutable public static field.
 */
package cz.garrimex.sazkabet.user.simplelogin;

public final class SimpleLoginFragmentClassNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.user.simplelogin.u";
}
