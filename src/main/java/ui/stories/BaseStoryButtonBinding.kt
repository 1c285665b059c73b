package ui.stories

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import cz.garrimex.sazkabet.stories.ui.story.StoryViewModel

/**
 * Binding of layout fragment_story: the story image, the top controls (progress, close) and the
 * call-to-action button, bound to the story's view model.
 */
abstract class BaseStoryButtonBinding protected constructor(
    component: Any?,
    root: View,
    @JvmField val storyImage: ImageView,
    @JvmField val linearStoryTopControls: LinearLayout,
    @JvmField val progressIndicator: ProgressBar,
    @JvmField val closeButton: ImageButton,
    @JvmField val button: MaterialButton,
) : ViewDataBinding(component, root, 0) {

    protected var viewModel: StoryViewModel? = null
}
