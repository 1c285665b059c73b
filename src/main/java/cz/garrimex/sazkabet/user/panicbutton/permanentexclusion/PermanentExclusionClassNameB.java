/*
 * Mutable public class-name string, the same value as PermanentExclusionClassNameA.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentexclusion;

public final class PermanentExclusionClassNameB {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.s";
}
