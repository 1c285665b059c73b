/*
 * Mutable public class-name string, the same value as IntroInjectorClassNameA.
 */
package cz.garrimex.sazkabet.user.panicbutton.intro;

public final class IntroInjectorClassNameB {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.intro.l";
}
