/*
 * Builds a childless ViewNode for one view by one of two paths picked by classifyView. In CANVAS
 * mode the view is drawn into a shared RecordingCanvas, and the recorded operations, clipped to
 * clipRect, become the draw items. In TRAVERSE mode only the background and foreground drawables
 * are turned into items, then scaled, offset into viewRect and clipped. Both paths then add
 * accessibility, role, scroll offset, opacity and transparency, which subclasses can change
 * through the open hooks. The companion holds a scratch Rect and the active canvas, which every
 * capture reuses.
 */
package view

import kotlin.jvm.functions.Function5 as ViewConsumer
import app.a11y.model.ViewNode
import app.a11y.model.ViewNode.AccessibilityInfo
import app.a11y.model.ViewNode.DetectedItem
import app.a11y.model.ViewNode.ElementType
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import app.a11y.checks.createRenderNode
import app.a11y.checks.isStatic
import app.a11y.checks.RecordingCanvas
import app.a11y.checks.TimingConstants
import app.a11y.checks.ViewHelper
import app.a11y.checks.ViewResourceNames
import app.a11y.checks.scale
import app.a11y.checks.translateCanvas
import app.util.addIfNotNull
import kotlin.reflect.KClass
import ui.view.getForegroundDrawable
import ui.view.getViewName
import ui.view.nonEmptyOrNull

/**
 * View tree walker
 *
 * Traverses the view tree
 * and runs various callbacks on encountered views.
 */
open class ViewTreeWalker {
    /**
     * Type of [View] subclass this walker is specialized for.
     */
    open val viewClass: KClass<*>? = View::class

    /**
     * View traversal mode.
     *
     * Specifies how full traversal is done
     * for a view.
     */
    enum class ViewTraversalMode {
        /**
         * Means that [ViewNode] is built by
         * diving into child view nodes and capturing them arranging them into tree.
         */
        TRAVERSE,

        /**
         * Means that the full view tree traversal is optimized-out,
         * and [View.draw] method is used to record a list of [DetectedItem]s
         * describing the [View].
         */
        CANVAS
    }

    /**
     * Returns a node whose children are always null; subclasses such as GroupViewTreeWalker attach
     * them.
     */
    open fun captureView(
        view: View,
        viewRect: Rect,
        clipRect: Rect,
        parentScaleX: Float,
        parentScaleY: Float,
        viewConsumer: ViewConsumer<View, Rect, Rect, Float, Float, ViewNode>,
        fragmentConsumer: (KClass<*>) -> ElementType?
    ): ViewNode {
        val drawItems = ArrayList<DetectedItem>(8)
        val drawables = ArrayList<DetectedItem>(2)

        when (classifyView(view)) {
            ViewTraversalMode.CANVAS -> {
                // A view waiting for layout is not drawn, so its node has no draw items.
                if (!view.isLayoutRequested) {
                    // The pre-draw maxCount is read first, and the item count is added after
                    // drawing. Elapsed nanoseconds go into TimingConstants.scale in a finally
                    // block, so time is counted even if draw throws; maxCount is then not updated.
                    TimingConstants.count++
                    val previousCount = TimingConstants.maxCount
                    val startNanos = System.nanoTime()
                    try {
                        if (Rect.intersects(viewRect, clipRect)) {
                            // Intersection must not be empty.
                            val localClipRect = scratchRect.apply {
                                set(viewRect)
                                // Local clip is viewRect moved to the origin. For example,
                                // (10,20,110,70) becomes (0,0,100,50).
                                offset(-viewRect.left, -viewRect.top)
                            }
                            // Records are cleared before and after, so each view sees only its own
                            // operations on the shared canvas. restoreToCount in finally keeps the
                            // translate, scale and clip from leaking into the next view.
                            val canvas = activeCanvas
                            canvas.records.clear()
                            val saveCount = canvas.save()
                            try {
                                canvas.translateCanvas(
                                    viewRect.left,
                                    viewRect.top
                                )
                                canvas.scale(
                                    view.scaleX * parentScaleX,
                                    view.scaleY * parentScaleY
                                )
                                canvas.clipRect(localClipRect)
                                view.draw(
                                    canvas
                                )
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                            // Rect.intersect narrows each op's bounds in place to clipRect and
                            // fails when they don't overlap, so ops fully outside are dropped.
                            for (op in canvas.records) {
                                if (op.bounds.intersect(
                                        clipRect
                                    )
                                ) {
                                    drawItems.addIfNotNull(op)
                                }
                            }
                            canvas.records.clear()
                        }
                    } finally {
                        TimingConstants.scale += (System.nanoTime() - startNanos).toFloat()
                    }
                    TimingConstants.maxCount = previousCount + drawItems.size
                }
            }

            ViewTraversalMode.TRAVERSE -> {
                // The background skeleton goes into drawItems and the foreground into drawables,
                // which becomes backgroundItems on the node.
                addBackgroundSkeleton(view, drawItems)
                addDrawableSkeleton(view, drawables)
                scaleSkeletons(
                    drawItems,
                    view,
                    viewRect,
                    parentScaleX,
                    parentScaleY
                )
                scaleSkeletons(
                    drawables,
                    view,
                    viewRect,
                    parentScaleX,
                    parentScaleY
                )
                // Skeletons must be scaled and offset first, because this clips them against
                // absolute rects.
                retainIntersecting(drawItems, viewRect, clipRect)
                retainIntersecting(drawables, viewRect, clipRect)
            }

            else -> {}
        }

        // The accessibility info is kept only when semantics exist or the view has focus. With the
        // default getAccessibilityInfo returning null, that means focus alone.
        val accessibility = AccessibilityInfo(
            view.hasFocus(),
            getAccessibilityInfo(view)
        )

        val viewName = getViewName(view)
        val className = view.javaClass.simpleName
        val (elementType, typeName) = Pair(
            getSemanticsRole(view),
            view.javaClass.name
        )

        return ViewNode(
            name = viewName,
            className = className,
            bounds = viewRect,
            elementType = elementType,
            typeName = typeName,
            accessibility = accessibility.takeIf {
                accessibility.semantics != null || accessibility.hasFocus == true
            },
            scrollOffset = getScrollOffset(view),
            opacity = view.alpha,
            drawItems = drawItems.nonEmptyOrNull(),
            backgroundItems = drawables.nonEmptyOrNull(),
            children = null,
            resourceName = ViewResourceNames.getResourceName(view),
            isTransparent = isTransparent(view),
        )
    }

    /**
     * Clips each item's bounds in place to both rects and removes items that miss either. For
     * example, (0,0,50,50) against parent (10,10,100,100) and clip (0,0,30,30) ends as
     * (10,10,30,30). Removal goes through the iterator so the list can change while it is walked.
     */
    fun retainIntersecting(
        drawItems: MutableList<DetectedItem>,
        parentRect: Rect,
        parentClipRect: Rect
    ) {
        val it = drawItems.iterator()
        while (it.hasNext()) {
            val dr = it.next()
            val rect = dr.bounds
            if (!rect.intersect(parentRect)
                || !rect.intersect(parentClipRect)
            ) {
                it.remove()
            }
        }
    }

    /**
     * Uses the view's scale times the parent's scale and mutates every item's bounds in place; the
     * list itself is not changed.
     */
    fun scaleSkeletons(
        skeletons: List<DetectedItem>,
        view: View,
        parentRect: Rect,
        parentScaleX: Float,
        parentScaleY: Float
    ) {
        val contextScaleX = view.scaleX * parentScaleX
        val contextScaleY = view.scaleY * parentScaleY
        for (i in skeletons) {
            translateSkeleton(i, parentRect.left, parentRect.top, contextScaleX, contextScaleY)
        }
    }

    /**
     * Transparent means that both background and foreground are absent or report isStatic.
     */
    open fun isTransparent(view: View): Boolean {
        return (view.background == null ||
                view.background.isStatic()) &&
                (getForegroundDrawable(view)
                    .let {
                        it == null || it.isStatic()
                    })
    }

    /**
     * Only an exact View is traversed, so any subclass, even a trivial one, is drawn on the
     * canvas.
     */
    open fun classifyView(view: View): ViewTraversalMode {
        // Plain View instances are traversed, subclasses are recorded by drawing them.
        return if (view::class == View::class) {
            ViewTraversalMode.TRAVERSE
        } else {
            ViewTraversalMode.CANVAS
        }
    }

    open fun addDrawableSkeleton(view: View, result: MutableList<DetectedItem>) {
        val drawable = getForegroundDrawable(view)
        // A drawable whose createRenderNode returns null adds nothing.
        result.addIfNotNull(drawable?.let { it.createRenderNode() })
    }

    /**
     * A scroll offset is reported only for scroll containers or views that can scroll in some
     * direction. Others return null, so their children are not shifted.
     */
    open fun getScrollOffset(view: View): Point? {
        return view.takeIf {
            it.isScrollContainer
                    || it.canScrollVertically(1)
                    || it.canScrollVertically(-1)
                    || it.canScrollHorizontally(1)
                    || it.canScrollHorizontally(-1)
        }?.run { Point(scrollX, scrollY) }
    }

    /**
     * Hook; the base walker reports no semantics.
     */
    open fun getAccessibilityInfo(view: View): AccessibilityInfo.Semantics? {
        return null
    }

    open fun addBackgroundSkeleton(view: View, result: MutableList<DetectedItem>) {
        val drawable = view.background
        result.addIfNotNull(drawable?.let { it.createRenderNode() })
    }

    /**
     * Clickable views are tagged BUTTON; all others get a null role.
     */
    open fun getSemanticsRole(view: View): ElementType? =
        view.takeIf(View::isClickable)
            ?.run { ElementType.BUTTON }

    /**
     * Scales the bounds of [skeleton] by [scaleX], [scaleY] and offsets them by [left], [top].
     */
    fun translateSkeleton(
        skeleton: DetectedItem,
        left: Int,
        top: Int,
        scaleX: Float,
        scaleY: Float
    ) {
        // The offset is applied after scaling, so left and top are not multiplied by the scale.
        val bounds = skeleton.bounds
        bounds.scale(scaleX, scaleY)
        skeleton.bounds.offset(left, top)
    }

    /**
     * Shared by every walker. activeCanvas is a var, and captureView draws into whatever it holds
     * at the time; scratchRect is overwritten on each CANVAS capture.
     */
    companion object {
        val scratchRect = Rect()
        val paintHelper = RecordingCanvas()
        val sharedHelper = ViewHelper()
        var activeCanvas = paintHelper
    }
}
