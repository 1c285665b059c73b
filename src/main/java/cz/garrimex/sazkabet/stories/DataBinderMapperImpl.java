/*
 * Maps the two stories layouts to their binding classes. A static table turns each framework
 * layout id into local id 1 or 2. The single-view getDataBinder switches on that local id, checks
 * the root view's tag against the expected string and builds the binding. The dependency list adds
 * the base-adapters and core mappers.
 */
package cz.garrimex.sazkabet.stories;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ui.stories.StoryButtonBinding;
import ui.stories.StoryPagerBinding;

import res.StoriesLayout;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        // The values 1 and 2 are the local ids that the switch in getDataBinder matches; an id
        // absent here reads back as 0.
        layoutIds.put(StoriesLayout.fragmentStoriesContainer, 1);
        layoutIds.put(StoriesLayout.fragmentStory, 2);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on each call, with the base-adapters mapper first and the core
        // mapper second.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: StoriesLayout.fragmentStory gives 2, and a root tag of
        // "layout/fragment_story_0" yields a StoryButtonBinding. Any other non-null tag throws
        // IllegalArgumentException, and an unmapped layout id falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 1:
                        if ("layout/fragment_stories_container_0".equals(tag)) {
                            return new StoryPagerBinding(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_stories_container is invalid. Received: " + tag);
                    case 2:
                        if ("layout/fragment_story_0".equals(tag)) {
                            return new StoryButtonBinding(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
                }
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked. For a mapped layout a null tag throws; otherwise
        // the method returns null.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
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
