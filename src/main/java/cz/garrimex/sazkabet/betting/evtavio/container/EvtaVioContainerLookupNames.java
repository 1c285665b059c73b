package cz.garrimex.sazkabet.betting.evtavio.container;

public final class EvtaVioContainerLookupNames {
  /**
   * Same string as EvtaVioContainerClassNames.className; any code may reassign this field.
   */
  public static String lookupClassName = "cz.garrimex.sazkabet.betting.evtavio.container.n";
}
