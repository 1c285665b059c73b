/*
 * Holds one class name string in a public static, non-final field.
 */
package cz.garrimex.sazkabet.user.simplelogin;

public final class SimpleLoginClassNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.user.simplelogin.u";
}
