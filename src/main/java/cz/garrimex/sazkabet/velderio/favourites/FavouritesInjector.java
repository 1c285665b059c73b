package cz.garrimex.sazkabet.velderio.favourites;

/**
 * Implemented by the generated component; the base fragment casts to it to inject
 * FavouritesContainerFragment.
 */
public interface FavouritesInjector {
  public void injectFavouritesContainerFragment(FavouritesContainerFragment favouritesContainerFragment);
}
