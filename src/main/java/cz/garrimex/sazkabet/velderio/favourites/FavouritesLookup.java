/*
 * Holds the same class-name string as FavouritesClassNames, also mutable and static.
 */
package cz.garrimex.sazkabet.velderio.favourites;

public final class FavouritesLookup {
  public static String className = "cz.garrimex.sazkabet.velderio.favourites.l";
}
