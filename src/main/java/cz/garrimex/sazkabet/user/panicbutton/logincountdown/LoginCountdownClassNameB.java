/*
 * Mutable public class-name string, the same value as LoginCountdownClassNameA.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown;

public final class LoginCountdownClassNameB {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.logincountdown.n";
}
