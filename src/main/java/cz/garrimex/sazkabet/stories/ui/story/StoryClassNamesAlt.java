/*
 * Holds the same class name string as StoryClassNames, also reassignable.
 */
package cz.garrimex.sazkabet.stories.ui.story;

public final class StoryClassNamesAlt {
  public static String className = "cz.garrimex.sazkabet.stories.ui.story.h";
}
