package cz.garrimex.sazkabet.betting.evtavio.container;

/**
 * Implemented by the object from e(); receives EvtaVioFragment at most once.
 */
public abstract interface EvtaVioContainerInjector {
  void inject(EvtaVioFragment fragment);
}
