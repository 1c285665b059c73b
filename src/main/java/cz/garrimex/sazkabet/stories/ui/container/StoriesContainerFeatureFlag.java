/*
 * isEnabled takes no input and returns true on every call.
 */
package cz.garrimex.sazkabet.stories.ui.container;

public final class StoriesContainerFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
