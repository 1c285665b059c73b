/*
 * Resolves data bindings for five home layouts. A static table turns each layout resource id into
 * a case number from 1 to 5, and getDataBinder uses that number to check the root view's tag and
 * construct the matching binding class. Layouts missing from the table yield null.
 * collectDependencies lists the mappers of the other packages this one relies on.
 */
package cz.garrimex.sazkabet.home;

import homebinding.FragmentHomeBindingImpl;
import homebinding.ItemStoriesBindingImpl;
import homebinding.ItemStoryRectangleBindingImpl;
import homebinding.ItemStorySquareBindingImpl;
import homebinding.ItemTopEventsBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are read from HomeLayouts when this class loads, so reassigning those static fields
     * later does not change the table.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(5);
        layoutIds = sparseIntArray;
        sparseIntArray.put(HomeLayouts.fragmentHomeLayout, 1);
        sparseIntArray.put(HomeLayouts.itemStoriesLayout, 2);
        sparseIntArray.put(HomeLayouts.itemStoryRectangleLayout, 3);
        sparseIntArray.put(HomeLayouts.itemStorySquareLayout, 4);
        sparseIntArray.put(HomeLayouts.itemTopEventsLayout, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mappers from the androidx base adapters and four other packages; the list always holds
        // these five entries.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.betting.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.velderio.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.stories.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so only the five registered layouts pass
        // the id > 0 check; for example itemStoriesLayout maps to 2.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string: for id 2 the root must be tagged
            // "layout/item_stories_0" to yield ItemStoriesBindingImpl, and any other non-null tag
            // throws IllegalArgumentException quoting it.
            switch (id) {
                case 1:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 2:
                    if ("layout/item_stories_0".equals(tag)) {
                        return new ItemStoriesBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stories is invalid. Received: " + tag);
                case 3:
                    if ("layout/item_story_rectangle_0".equals(tag)) {
                        return new ItemStoryRectangleBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_rectangle is invalid. Received: " + tag);
                case 4:
                    if ("layout/item_story_square_0".equals(tag)) {
                        return new ItemStorySquareBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_square is invalid. Received: " + tag);
                case 5:
                    if ("layout/item_top_events_0".equals(tag)) {
                        return new ItemTopEventsBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_events is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Null or empty input and unregistered layouts return null before any view is touched, so
        // views[0] is never read from an empty array.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A tagged first view of a registered layout also ends here, so this mapper binds none of
        // the five layouts from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The screens inflate their bindings by layout id; no binding of this module is looked up
        // by its root tag alone.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are kept for the BR ids.
        return null;
    }
}
