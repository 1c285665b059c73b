/*
 * Keeps a fully qualified class name string in a public, reassignable static field.
 */
package cz.garrimex.sazkabet.stories.ui.story;

public final class StoryClassNames {
  public static String className = "cz.garrimex.sazkabet.stories.ui.story.h";
}
