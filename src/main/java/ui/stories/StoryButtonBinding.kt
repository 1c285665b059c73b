/*
 * Binds a story page's views to a StoryViewModel. The model arrives through setVariable under
 * BR.viewModel, which marks the binding dirty and requests a rebind. executeBindings then loads
 * the image, sets up the call-to-action button and attaches both click listeners. The dirty flag
 * is shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package ui.stories

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import app.BR
import coil.load
import com.google.android.material.button.MaterialButton
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.stories.ui.story.StoryViewModel
import cz.garrimex.sazkabet.stories.ui.story.applyCtaStyle

/**
 * Binds fragment_story (layout/fragment_story_0): the story image, the call-to-action text and
 * colour, the button emitting the story's link and the close button.
 */
class StoryButtonBinding(component: DataBindingComponent?, root: View) : BaseStoryButtonBinding(
    component,
    root,
    ViewCompat.requireViewById<ImageView>(root, R.id.storyImage),
    ViewCompat.requireViewById<LinearLayout>(root, R.id.linearStoryTopControls),
    ViewCompat.requireViewById<ProgressBar>(root, R.id.progressIndicator),
    ViewCompat.requireViewById<ImageButton>(root, R.id.storyClose),
    ViewCompat.requireViewById<MaterialButton>(root, R.id.storyCtaButton),
) {
    /**
     * Starts true, so the first pending-bindings pass runs executeBindings even before a model is
     * set.
     */
    private var dirty = true

    init {
        root.tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false and leaves the binding as it was.
        if (variableId != BR.viewModel) return false
        // A value of another type under this id fails the cast with a ClassCastException.
        viewModel = variable as StoryViewModel?
        invalidateAll()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // With no model nothing is bound, but dirty is already cleared; the next pass comes only
        // from setVariable or invalidateAll.
        val model = viewModel ?: return
        val story = model.story
        storyImage.load(story.imageUrl)
        // With no CTA the button is hidden, while its text and style are still set from null.
        button.isVisible = story.cta != null
        button.text = story.cta?.text
        button.applyCtaStyle(story.cta?.color)
        // Listeners are replaced on every pass and call the model captured in that pass.
        button.setOnClickListener { model.emitCtaLink() }
        closeButton.setOnClickListener { model.requestClose() }
    }
}
