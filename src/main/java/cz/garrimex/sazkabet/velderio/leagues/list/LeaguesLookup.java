/*
 * Holds the same class-name string as LeaguesClassNames, also mutable and static.
 */
package cz.garrimex.sazkabet.velderio.leagues.list;

public final class LeaguesLookup {
  public static String className = "cz.garrimex.sazkabet.velderio.leagues.list.u";
}
