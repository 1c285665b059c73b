/*
 * LeagueContainerHiltFragment casts its generated component to this type and calls the single
 * method once per fragment.
 */
package cz.garrimex.sazkabet.velderio.events.list.league.container;

/** Injects dependencies into {@link LeagueEventsContainerFragment}. */
public interface LeagueContainerInjector {

  void injectLeagueEventsContainer(LeagueEventsContainerFragment leagueEventsContainerFragment);

}
