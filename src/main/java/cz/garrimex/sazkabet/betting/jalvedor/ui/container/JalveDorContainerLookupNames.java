package cz.garrimex.sazkabet.betting.jalvedor.ui.container;

public final class JalveDorContainerLookupNames {
  /**
   * Same string as JalveDorContainerClassNames.className; any code may reassign this field.
   */
  public static String lookupClassName = "cz.garrimex.sazkabet.betting.jalvedor.ui.container.l";
}
