package cz.garrimex.sazkabet.velderio.events.list.live;

/** Injects dependencies into {@link LiveEventsFragment}. */
public interface LiveEventsInjector {

  /**
   * Called once per fragment by injectOnce, on the object generatedComponent() returns.
   */
  void injectLiveEvents(LiveEventsFragment liveEventsFragment);

}
