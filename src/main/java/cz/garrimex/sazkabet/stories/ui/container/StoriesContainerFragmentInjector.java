/*
 * The generated component is cast to this in StoriesContainerFragmentBase.inject.
 */
package cz.garrimex.sazkabet.stories.ui.container;

public interface StoriesContainerFragmentInjector {
  void inject(StoriesContainerFragment fragment);
}
