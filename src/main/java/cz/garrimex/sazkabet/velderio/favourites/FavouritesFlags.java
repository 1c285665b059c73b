/*
 * isEnabled always returns true; no state or input affects it.
 */
package cz.garrimex.sazkabet.velderio.favourites;

public final class FavouritesFlags {
  public static boolean isEnabled() {
    return true;
  }
}
