package cz.garrimex.sazkabet.betting.evtavio.container;

public final class EvtaVioContainerClassNames {
  /**
   * Public and non-final; equals EvtaVioContainerLookupNames.lookupClassName unless reassigned.
   */
  public static String className = "cz.garrimex.sazkabet.betting.evtavio.container.n";
}
