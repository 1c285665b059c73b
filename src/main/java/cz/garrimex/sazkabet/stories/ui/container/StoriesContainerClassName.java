/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package cz.garrimex.sazkabet.stories.ui.container;

public final class StoriesContainerClassName {
  public static String className = "cz.garrimex.sazkabet.stories.ui.container.k";
}
