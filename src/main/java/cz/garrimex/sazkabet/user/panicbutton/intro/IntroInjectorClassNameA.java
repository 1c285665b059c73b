/*
 * Mutable public class-name string, the same value as IntroInjectorClassNameB.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro;

public final class IntroInjectorClassNameA {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.intro.l";
}
