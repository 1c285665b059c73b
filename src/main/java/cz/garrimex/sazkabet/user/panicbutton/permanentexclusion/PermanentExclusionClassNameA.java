/*
 * Mutable public class-name string, the same value as PermanentExclusionClassNameB.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion;

public final class PermanentExclusionClassNameA {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.s";
}
