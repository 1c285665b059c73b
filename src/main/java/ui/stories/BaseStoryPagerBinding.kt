package ui.stories

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2

/**
 * Binding of layout fragment_stories_container: the pager of the full-screen stories.
 */
abstract class BaseStoryPagerBinding protected constructor(
    component: Any?,
    root: View,
    @JvmField val viewPagerStories: ViewPager2,
) : ViewDataBinding(component, root, 0)
