package cz.garrimex.sazkabet.velderio.outrights;

/**
 * Implemented by the generated component; the base fragment casts to it to inject
 * OutrightsFragment.
 */
public interface OutrightsInjector {
  public void injectOutrightsFragment(OutrightsFragment outrightsFragment);
}
