package cz.garrimex.sazkabet.home;

/**
 * Layout resource ids for the home screens. DataBinderMapperImpl reads the first five once, when
 * it loads, so later reassignment does not reach its table.
 */
public final class HomeLayouts {
    public static int fragmentHomeLayout = 2131558503;
    public static int itemStoriesLayout = 2131558608;
    public static int itemStoryRectangleLayout = 2131558609;
    public static int itemStorySquareLayout = 2131558610;
    public static int itemTopEventsLayout = 2131558611;
    public static int itemStories = R.layout.item_stories;
    public static int itemTopEvents = R.layout.item_top_events;
}
