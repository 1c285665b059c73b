package cz.garrimex.sazkabet.velderio.leagues.list;

/**
 * Implemented by the generated component; the base fragment casts to it to inject LeaguesFragment.
 */
public interface LeaguesInjector {
  public void injectLeaguesFragment(LeaguesFragment leaguesFragment);
}
