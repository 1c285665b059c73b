/*
 * Declares the injection call HiltStoryFragmentBase makes on its generated component, once per
 * fragment.
 */
package cz.garrimex.sazkabet.stories.ui.story;

public interface StoryFragmentEntryPoint {
  void injectStoryFragment(StoryFragment storyFragment);
}
