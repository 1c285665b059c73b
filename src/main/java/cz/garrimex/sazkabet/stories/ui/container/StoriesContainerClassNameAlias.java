/*
 * Holds the same class name string as StoriesContainerClassName, also public and non-final.
 */
package cz.garrimex.sazkabet.stories.ui.container;

public final class StoriesContainerClassNameAlias {
  public static String className = "cz.garrimex.sazkabet.stories.ui.container.k";
}
