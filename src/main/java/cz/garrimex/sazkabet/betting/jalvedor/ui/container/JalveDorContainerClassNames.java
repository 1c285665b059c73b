package cz.garrimex.sazkabet.betting.jalvedor.ui.container;

public final class JalveDorContainerClassNames {
  /**
   * Public and non-final; equals JalveDorContainerLookupNames.lookupClassName unless reassigned.
   */
  public static String className = "cz.garrimex.sazkabet.betting.jalvedor.ui.container.l";
}
