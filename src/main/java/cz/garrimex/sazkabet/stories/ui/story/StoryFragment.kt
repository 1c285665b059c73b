/*
 * Shows one story page and connects the view model's link and close events to navigation. It pads
 * the top controls and lifts the button clear of the system bars, and it turns progress fractions
 * into indicator steps. A link event tries in-app navigation first and opens the URL outside the
 * app if that fails. A close event navigates up from the parent fragment, so the whole stories
 * container closes rather than this page alone.
 */
package cz.garrimex.sazkabet.stories.ui.story

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.callbacks.ProgressListener
import cz.garrimex.sazkabet.stories.model.StoryDetail
import design.R as DesignR
import ui.event.observeEvent
import links.ActivityLinks
import app.navigation3.navigateSafely
import navigation.navigateUpSafe
import stories.R
import ui.stories.BaseStoryButtonBinding

class StoryFragment :
    HiltStoryFragmentBase<BaseStoryButtonBinding, StoryViewModel>(
        R.layout.fragment_story,
        StoryViewModel::class,
    ),
    ProgressListener {

    companion object {
        /**
         * Puts the story into the arguments under the key that StoryViewModel reads back through
         * StoryFragmentArgs.
         */
        fun newInstance(story: StoryDetail): StoryFragment = StoryFragment().apply {
            arguments = StoryFragmentArgs(story).toBundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        binding.progressIndicator.max = PROGRESS_MAX
    }

    private fun bindViewModel() {
        observeEvent(viewModel.linkEvent) { url ->
            handleLink(url)
        }
        observeEvent(viewModel.closeEvent) {
            closeParentFragment()
        }
    }

    private fun handleLink(url: String) {
        // Falls back to opening the link outside the app when in-app navigation fails
        val controller = findNavController().navigateSafely(
            Uri.parse(url),
            NavOptions.Builder().setPopUpTo(R.id.storiesHostFragment, true).build(),
        )
        if (!controller) {
            ActivityLinks.open(requireActivity(), url)
        }
    }

    /**
     * Does nothing when there is no parent fragment; navigating up from the parent's controller
     * leaves the host instead of only this page.
     */
    private fun closeParentFragment() {
        (parentFragment)?.let { parentFragment ->
            parentFragment.findNavController().navigateUpSafe()
        }
    }

    private fun applyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())

        binding.linearStoryTopControls.updatePadding(top = statusBarInsets.top)
        (binding.button.layoutParams as ViewGroup.MarginLayoutParams).updateMargins(
            bottom = navigationBarInsets.bottom + resources.getDimensionPixelSize(DesignR.dimen.divider_size)
        )

        return windowInsetsCompat
    }

    override fun onProgress(progress: Float) {
        // Updates are dropped while isBound is false. A fraction of 0.5 maps to 250 of 500, and
        // toInt truncates, so 0.999 gives 499.
        if (isBound) {
            binding.progressIndicator.progress = (progress * PROGRESS_MAX).toInt()
        }
    }
}

/** Upper bound of the story progress indicator. */
private const val PROGRESS_MAX = 500
