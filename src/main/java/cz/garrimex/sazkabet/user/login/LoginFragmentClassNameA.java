/*
 * Holds a public, non-final static string containing a fully qualified class name.
 */
package cz.garrimex.sazkabet.user.login;

public final class LoginFragmentClassNameA {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.login.r";
}
