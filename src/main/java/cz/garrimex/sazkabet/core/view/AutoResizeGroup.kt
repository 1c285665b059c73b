/*
 * An invisible, zero-size view that makes a group of sibling text views share one text size: the
 * smallest size auto-sizing chose for any of them. The group is listed by an array resource in the
 * textViews attribute, which is read in init and resolved against the parent once the view is
 * attached. Before each listed view next draws, a recorder stores its text size. When every view
 * has reported, each view with a different size has auto-sizing turned off and receives the
 * minimum in pixels. The first layout change of each view after attach restores its cached preset
 * sizes and clears all recorded sizes.
 */
package cz.garrimex.sazkabet.core.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.TextViewCompat
import resources.R

class AutoResizeGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val textViews = arrayListOf<TextView>()
    private var resourceIds: TypedArray? = null
    /**
     * Filled only while empty, so the presets kept are the ones read before any fixed size was
     * forced, and they are what onLayoutChange restores.
     */
    private val availableSizes = mutableMapOf<Int, IntArray>()
    /**
     * Keyed by view id, so its size reaches textViews.size only when every collected view has a
     * distinct id.
     */
    private val textSizes = mutableMapOf<Int, Float>()

    private fun cacheAvailableSizes() {
        if (availableSizes.isEmpty()) {
            textViews.forEach {
                availableSizes[it.id] = TextViewCompat.getAutoSizeTextAvailableSizes(it)
            }
        }
    }

    private fun attachLayoutListeners() {
        textViews.forEach { textView ->
            OneShotPreDrawListener.add(
                textView,
                TextSizeRecorder(
                    view = textView,
                    group = this
                )
            )
            textView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the restore runs once for each view and attach.
                    view.removeOnLayoutChangeListener(this)

                    // Restore the original auto-size presets of the text view
                    availableSizes[view.id]?.also {
                        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                            view as TextView,
                            it,
                            0
                        )
                    }
                    // Clears every view's recorded size, not only this view's.
                    textSizes.clear()
                }
            })
        }
    }

    // Once every text view reported its size, all of them take the smallest one
    private fun applyMinimumTextSize() {
        // For example, with recorded sizes of 42, 36 and 40 px, nothing happens until the third
        // size arrives, and then all three views are set to 36 px.
        if (textSizes.size == textViews.size) {
            textSizes.minBy { (_, textSize) ->
                textSize
            }.also {
                textViews.forEach { textView ->
                    applyTextSize(textView, it.value)
                }
            }
        }
    }

    private class TextSizeRecorder(
        private val view: View,
        private val group: AutoResizeGroup
    ) : Runnable {

        override fun run() {
            group.textSizes[view.id] = (view as TextView).textSize
            group.applyMinimumTextSize()
        }
    }

    private fun collectTextViews() {
        resourceIds?.also {
            // Lookup goes through the parent, so only views in the parent's subtree are found.
            val root = (parent as View)
            for (i in 0 until it.length()) {
                // Ids that are not found are skipped, so the group can be smaller than the array.
                root.findViewById<TextView?>(it.getResourceId(i, 0))?.also(textViews::add)
            }
            // Recycled and nulled, so a later attach reuses the views already collected instead of
            // reading the array again.
            it.recycle()
            resourceIds = null
        }

        cacheAvailableSizes()
        attachLayoutListeners()
    }

    private fun applyTextSize(view: TextView, size: Float) {
        // The view that already has the minimum size is skipped and keeps its auto-sizing.
        if (view.textSize != size) {
            // Auto-sizing is turned off first because a uniform auto-size text view ignores
            // setTextSize.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.AutoResizeGroup
        ).apply {
            getResourceId(
                R.styleable.AutoResizeGroup_textViews,
                0
            ).also {
                // A value of 0 means the attribute was not set, and then no group is collected.
                if (it > 0) {
                    resourceIds = resources.obtainTypedArray(it)
                }
            }

            recycle()
        }
    }

    init {
        // The view only coordinates other views, so it is hidden, measures to zero and draws
        // nothing.
        visibility = GONE
        readAttributes(context, attributeSet)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collectTextViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun onDraw(canvas: Canvas) {
        // no-op
    }
}
