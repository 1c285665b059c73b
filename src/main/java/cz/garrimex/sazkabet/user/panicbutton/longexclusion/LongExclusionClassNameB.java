/*
 * Mutable public class-name string, the same value as LongExclusionClassNameA.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion;

public final class LongExclusionClassNameB {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.longexclusion.u";
}
