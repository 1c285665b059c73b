package cz.garrimex.sazkabet.velderio.events.specialoffers;

/**
 * Implemented by the generated component; the base fragment casts to it to inject
 * SpecialOffersFragment.
 */
public interface SpecialOffersInjector {
  public void injectSpecialOffersFragment(SpecialOffersFragment specialOffersFragment);
}
