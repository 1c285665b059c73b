/*
 * Offers one static check whose answer is always true.
 */
package cz.garrimex.sazkabet.stories.ui.story;

public final class StoryFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
