/*
 * Exposes a class name in this package as a mutable public static string.
 */
package cz.garrimex.sazkabet.velderio.favourites;

public final class FavouritesClassNames {
  public static String className = "cz.garrimex.sazkabet.velderio.favourites.l";
}
