/*
 * Links a floating action button to a RecyclerView. A scroll listener shows the button once the
 * vertical scroll offset passes a threshold and hides it otherwise. A click runs the scroll-to-top
 * action, which by default smooth-scrolls to position 0.
 */
package app.view

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

internal fun FloatingActionButton.bindScrollToTop(
    recyclerView: RecyclerView,
    scrollThreshold: Float = 3f,
    scrollToTopAction: () -> Unit = { recyclerView.scrollToTop() },
) {
    recyclerView.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                /**
                 * Shows or hides the [FloatingActionButton] based on the scroll position.
                 */
                with(recyclerView) {
                    // The threshold is measured in view heights: a 1000 px tall list with the
                    // default 3f shows the button only past offset 3000.
                    if ((height * scrollThreshold).toInt() < computeVerticalScrollOffset()) {
                        this@bindScrollToTop.show()
                    } else {
                        this@bindScrollToTop.hide()
                    }
                }
            }
        },
    )
    setOnClickListener { scrollToTopAction.invoke() }
}

private fun RecyclerView.scrollToTop() = smoothScrollToPosition(0)
