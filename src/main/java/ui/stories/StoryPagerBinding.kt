/*
 * Binding for the stories container, which holds only the pager. It binds no variables, so every
 * hook does nothing or reports that nothing is pending.
 */
package ui.stories

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import cz.garrimex.sazkabet.R

/**
 * Binds fragment_stories_container (layout/fragment_stories_container_0); it binds no variables.
 */
class StoryPagerBinding(component: DataBindingComponent?, root: View) :
    BaseStoryPagerBinding(component, root, ViewCompat.requireViewById<ViewPager2>(root, R.id.viewPagerStories)) {

    /**
     * Clears the plain tag, then registers this binding on the root.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
