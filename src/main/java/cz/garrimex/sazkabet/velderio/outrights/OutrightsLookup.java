/*
 * Holds the same class-name string as OutrightsClassNames, also mutable and static.
 */
package cz.garrimex.sazkabet.velderio.outrights;

public final class OutrightsLookup {
  public static String className = "cz.garrimex.sazkabet.velderio.outrights.C";
}
