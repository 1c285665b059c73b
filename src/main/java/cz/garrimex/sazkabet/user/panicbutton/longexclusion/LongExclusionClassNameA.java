/*
 * Mutable public class-name string, the same value as LongExclusionClassNameB.
 */
package cz.garrimex.sazkabet.user.panicbutton.longexclusion;

public final class LongExclusionClassNameA {
  public static String className = "cz.garrimex.sazkabet.user.panicbutton.longexclusion.u";
}
