/*
 * Holds the same class-name string as its A counterpart, in a public mutable static field.
 */
package cz.garrimex.sazkabet.user.login;

public final class LoginFragmentClassNameB {
  public static String fragmentClassName = "cz.garrimex.sazkabet.user.login.r";
}
