package res;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class StoriesLayout {
    public static int fragmentStoriesContainer = R.layout.fragment_stories_container;
    public static int fragmentStory = R.layout.fragment_story;

    private StoriesLayout() {
    }
}
