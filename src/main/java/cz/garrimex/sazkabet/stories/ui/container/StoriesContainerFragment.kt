/*
 * Hosts a pager of stories and wires it both ways to StoriesContainerViewModel. The view model's
 * story list, selected index and progress flow into the pager adapter, a posted animated scroll
 * and the child fragments. Page swipes and taps flow back as selectIndex, nextStory or
 * previousStory calls. A press pauses playback, and the view model's close event navigates back.
 */
package cz.garrimex.sazkabet.stories.ui.container

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.ProgressListener
import cz.garrimex.sazkabet.stories.ui.container.StoriesContainerViewModel.SelectIndexPayload
import dagger.hilt.android.AndroidEntryPoint
import ui.stories.BaseStoryPagerBinding
import ui.event.observeEvent
import res.StoriesLayout
import navigation.navigateBack
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
public class StoriesContainerFragment : StoriesContainerFragmentBase<BaseStoryPagerBinding, StoriesContainerViewModel>(
    StoriesLayout.fragmentStoriesContainer,
    StoriesContainerViewModel::class,
) {

    /**
     * Stays false until the first scrollToPage runs, so pager callbacks that arrive before the
     * selection from the arguments is applied cannot overwrite it.
     */
    private val pageReady = AtomicBoolean(false)
    /**
     * Uptime of the last ACTION_DOWN, used to tell a tap from a hold on ACTION_UP.
     */
    private var lastTouchTime = 0L

    private companion object {
        /**
         * Touches no longer than this count as taps; longer ones are holds that only resume on
         * release.
         */
        private val PAGE_CHANGE_DELAY = 100.milliseconds
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPager() {
        // Seeded with the list the view model already holds; later lists reach the same adapter
        // through submitStories in the observer below.
        val adapter = StoriesPagerAdapter(this, viewModel.stories.value.orEmpty())
        with(binding.viewPagerStories) {
            this.adapter = adapter
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Forwards a settled page to the view model, which ignores an index it already
                    // holds, so a page reached by its own scroll does not reset progress twice.
                    override fun onPageSelected(position: Int): Unit = Unit.also {
                        if (pageReady.get()) viewModel.selectIndex(position)
                    }
                }
            )
            setPageTransformer(RotatingPageTransformer())

            // A short tap switches the story, a longer press only pauses it until release.
            getChildAt(0).setOnTouchListener { view, me ->
                when (me.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchTime = SystemClock.elapsedRealtime()
                        // Stops the progress ticks at once, so a hold freezes the story; a tap
                        // resumes through nextStory or previousStory.
                        viewModel.pause()
                    }
                    MotionEvent.ACTION_UP -> {
                        val now = SystemClock.elapsedRealtime()
                        val touchDuration = (now - lastTouchTime).milliseconds

                        // For example, a press of 80 ms is a tap and switches the story, while 300
                        // ms only resumes playback.
                        if (touchDuration <= PAGE_CHANGE_DELAY) {
                            handleTap(me.x, view.width)
                        } else {
                            viewModel.resume()
                        }
                    }
                }

                // Returning false leaves the event to the pager's inner view, so swiping still
                // works alongside taps and holds.
                false
            }
        }

        // Keeps every story page alive off screen; an empty list falls back to the default, since
        // ViewPager2 rejects a limit of 0.
        viewModel.stories.observe { stories ->
            binding.viewPagerStories.offscreenPageLimit =
                if (stories.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else stories.size
            adapter.submitStories(stories)
        }
        // Posted so the scroll runs after the pager has laid out the pages it just received.
        viewModel.selectionFlow.observe { payload -> binding.viewPagerStories.post { scrollToPage(payload) } }
        // Every progress tick of the current story is pushed to the child pages.
        viewModel.progressFlow.observe { dispatchPageOffset(it) }
    }

    private fun observeCloseEvent() {
        observeEvent(viewModel.navigationEvents) {
            findNavController().navigateBack()
        }
    }

    private fun scrollToPage(pageIndex: SelectIndexPayload) {
        // The posted scroll can run after the view is gone, so it is skipped when nothing is
        // bound.
        if (isBound) {
            val pager = binding.viewPagerStories
            pager.smoothScrollToItem(pageIndex.index, pageIndex.durationToChange)
            pageReady.set(true)
        }
    }

    private fun dispatchPageOffset(progress: Float) {
        // Each child fragment that implements ProgressListener receives the same value.
        childFragmentManager.fragments
            .filterIsInstance<ProgressListener>()
            .forEach { it.onProgress(progress) }
    }

    private fun handleTap(x: Float, width: Int) {
        // Uses integer half width: with width 1081 the split is 540, so a tap at x = 540.0 goes
        // forward.
        if (x >= width / 2) viewModel.nextStory() else viewModel.previousStory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()
        observeCloseEvent()
    }

    /**
     * Turns pages like a cube: the outgoing page rotates about its right edge and the incoming one
     * about its left edge, and pages beyond one page away are hidden.
     */
    private class RotatingPageTransformer : ViewPager2.PageTransformer {

        override fun transformPage(page: View, position: Float) {
            when (position) {
                in -1.0f..0.0f -> {
                    page.alpha = 1f
                    page.pivotX = page.width.toFloat()
                    page.pivotY = page.height * 0.5f
                    // At position -0.5 the leaving page is turned -15 degrees; at 0 it lies flat.
                    page.rotationY = 30f * position
                }

                in 0.0f..1.0f -> {
                    page.alpha = 1f
                    page.pivotX = 0f
                    page.pivotY = page.height * 0.5f
                    page.rotationY = 30f * position
                }

                else -> page.alpha = 0f
            }
        }
    }
}
