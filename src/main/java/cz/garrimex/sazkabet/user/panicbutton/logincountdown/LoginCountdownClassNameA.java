/*
 * Mutable public class-name string, the same value as LoginCountdownClassNameB.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown;

public final class LoginCountdownClassNameA {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.logincountdown.n";
}
