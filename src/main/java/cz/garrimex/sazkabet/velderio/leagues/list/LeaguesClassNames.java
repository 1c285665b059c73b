/*
 * Exposes a class name in this package as a mutable public static string.
 */
package cz.garrimex.sazkabet.velderio.leagues.list;

public final class LeaguesClassNames {
  public static String className = "cz.garrimex.sazkabet.velderio.leagues.list.u";
}
