package cz.garrimex.sazkabet.velderio.events.list.live;

/** Injects dependencies into {@link LiveContainerFragment}. */
public interface LiveContainerInjector {

  /**
   * Called once per fragment by injectOnce, on the object generatedComponent() returns.
   */
  void injectLiveContainer(LiveContainerFragment liveContainerFragment);

}
