/*
 * isEnabled always returns true; no state or input affects it.
 */
package cz.garrimex.sazkabet.velderio.leagues.list;

public final class LeaguesFlags {
  public static boolean isEnabled() {
    return true;
  }
}
