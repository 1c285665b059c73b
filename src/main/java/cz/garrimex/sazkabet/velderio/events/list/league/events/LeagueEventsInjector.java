package cz.garrimex.sazkabet.velderio.events.list.league.events;

/** Injects dependencies into {@link LeagueEventsFragment}. */
public interface LeagueEventsInjector {

  /**
   * Called once per fragment by injectOnce, on the object generatedComponent() returns.
   */
  void injectLeagueEvents(LeagueEventsFragment leagueEventsFragment);

}
