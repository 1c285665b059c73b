/*
 * Extends the base walker so a ViewGroup node also gets child nodes and may get a different
 * element type. The base captureView builds the group's own node first. This override then works
 * out each visible child's on-screen rectangle from accumulated scale, pivot, position and scroll
 * offset. It drops children that fall outside the padded clip area and passes the rest to
 * viewConsumer through captureChild. Captured children are ordered by elevation before they are
 * attached. The fragment container tag id is cached in the companion object and shared by all
 * instances.
 */
package view

import kotlin.jvm.functions.Function5 as ViewConsumer
import app.a11y.model.ViewNode
import app.a11y.model.ViewNode.ElementType
import java.lang.Float.compare as compareFloats
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.a11y.checks.isClipToPadding
import app.a11y.checks.scale
import app.util.addIfNotNull
import kotlin.math.abs
import kotlin.reflect.KClass
import ui.view.getElevation
import ui.view.isInvisibleForWireframe
import ui.view.nonEmptyOrNull

/**
 * [ViewGroup] tree walker.
 *
 * Can be used to traverse full view tree using specialized behavior for [ViewGroup] instances.
 */
open class GroupViewTreeWalker : ViewTreeWalker() {
    override val viewClass: KClass<*>? = ViewGroup::class

    final override fun captureView(
        view: View,
        viewRect: Rect,
        clipRect: Rect,
        parentScaleX: Float,
        parentScaleY: Float,
        viewConsumer: ViewConsumer<View, Rect, Rect, Float, Float, ViewNode>,
        fragmentConsumer: (KClass<*>) -> ElementType?
    ): ViewNode {
        // The base node has children = null; everything below only adds children or swaps the
        // element type.
        val viewNode =
            super.captureView(
                view,
                viewRect,
                clipRect,
                parentScaleX,
                parentScaleY,
                viewConsumer,
                fragmentConsumer
            )

        // Plain views keep the base node unchanged.
        if (view !is ViewGroup) {
            return viewNode
        }

        // The tag id is resolved by name in the view's own package the first time it is needed. A
        // failed lookup caches null, so the `?:` branch repeats the lookup on later calls.
        val groupKey = fragmentContainerTag ?: run {
            val context = view.getContext()
            val tagName = context.packageName + ":" + "id" + "/" + "fragment_container_view_tag"

            var fid: Int? = null
            try {
                val typedValue = TypedValue()
                // resolveRefs is false, so resourceId is read from the raw value; a
                // NotFoundException is swallowed and leaves fid null.
                context.getResources().getValue(tagName, typedValue, false)
                fid = typedValue.resourceId
            } catch (nfe: Resources.NotFoundException) {
            }

            (fid).also {
                fragmentContainerTag = it
            }
        }

        // If the group carries a tag under the container key, the tag's class may pick a new role.
        // With no tag, or a null answer from fragmentConsumer, the base role stays.
        val assumedRole = groupKey?.let(view::getTag)
            ?.let { fragmentConsumer(it::class) }
            ?: viewNode.elementType

        var cvd: ArrayList<ViewNode>? = null

        // Child view clip rect.
        if (view.getChildCount() > 0 && classifyView(view) == ViewTraversalMode.TRAVERSE) {
            // Children are clipped to the group's rect minus padding when clipToPadding is set.
            // After that the rect is narrowed in place to its overlap with clipRect, and a false
            // result means no child can show.
            val childRect = Rect(viewRect)
            if (view.isClipToPadding) {
                childRect.left += view.getPaddingLeft()
                childRect.top += view.getPaddingTop()
                childRect.right -= view.getPaddingRight()
                childRect.bottom -= view.getPaddingBottom()
            }
            if (childRect.intersect(clipRect)) {
                // scrollOffset is non-null only for scrollable views. Subclasses can turn it off
                // through shouldTraverse.
                val scrollOffset = viewNode.scrollOffset.takeIf {
                    shouldTraverse(view)
                }
                val count = view.getChildCount()
                val visibility = ArrayList<Pair<Float, ViewNode>>(count)
                // Scales multiply down the tree. For example, a parent scale of 2 and a view scale
                // of 0.5 give 1 for this group's children.
                val viewScaleX = parentScaleX * view.scaleX
                val viewScaleY = parentScaleY * view.scaleY
                for (i in 0 until count) {
                    val child = view.getChildAt(i)
                    // Hidden, fully transparent or wireframe-invisible children get no node at
                    // all.
                    if (child.visibility == View.VISIBLE &&
                        child.alpha != 0f &&
                        !child.isInvisibleForWireframe
                    ) {
                        // The pivot and position are carried into the accumulated scale so they
                        // match the scaled renderRect.
                        val pivotX = child.pivotX * viewScaleX
                        val pivotY = child.pivotY * viewScaleY
                        val childLeft = (viewScaleX * child.x).toInt()
                        val childTop = (viewScaleY * child.y).toInt()

                        val renderRect = Rect(
                            0,
                            0,
                            child.width,
                            child.height
                        ).apply {
                            scale(viewScaleX, viewScaleY)
                        }

                        // The child's own scale is applied as an absolute value, so a mirrored
                        // child (scale -1) keeps a normal-sized rect. Around a pivot of 50 on a
                        // width of 100 with scale 0.5, left = (0-50)*0.5+50 = 25 and right =
                        // (100-50)*0.5+50 = 75.
                        if (abs(child.scaleX) != 1f ||
                            abs(child.scaleY) != 1f
                        ) {
                            val scaleX = abs(child.scaleX)
                            val scaleY = abs(child.scaleY)
                            if (pivotX == 0f && pivotY == 0f) {
                                renderRect.scale(
                                    scaleX,
                                    scaleY
                                )
                            } else {
                                renderRect.left =
                                    ((renderRect.left - pivotX) * scaleX + pivotX).toInt()
                                renderRect.top = ((renderRect.top - pivotY) * scaleY + pivotY).toInt()
                                renderRect.right =
                                    ((renderRect.right - pivotX) * scaleX + pivotX).toInt()
                                renderRect.bottom =
                                    ((renderRect.bottom - pivotY) * scaleY + pivotY).toInt()
                            }
                        }

                        // Moves the rect to absolute coordinates. With viewRect.left 10, childLeft
                        // 40 and scrollX 30, the child's left edge shifts by 20.
                        renderRect.offset(
                            viewRect.left + childLeft - (scrollOffset?.x ?: 0),
                            viewRect.top + childTop - (scrollOffset?.y ?: 0),
                        )

                        // Child wouldn't be rendered, since it's outside the clip bounds
                        if (!Rect.intersects(
                                renderRect,
                                childRect
                            )
                        ) {
                            continue
                        }

                        // OK, render child.
                        visibility.addIfNotNull(
                            Pair(
                                getElevation(child),
                                captureChild(
                                    view,
                                    child,
                                    renderRect,
                                    childRect,
                                    viewScaleX,
                                    viewScaleY,
                                    viewConsumer
                                )
                            )
                        )
                    }
                }
                // DepthComparator puts lower elevation first. sortWith is stable, so children with
                // equal elevation keep their index order.
                if (visibility.isNotEmpty()) {
                    if (visibility.size > 1) {
                        visibility.sortWith(DepthComparator())
                    }
                    cvd = visibility.mapTo(ArrayList(visibility.size)) {
                        it.second
                    }
                }
            }
        }

        // The node is copied only when the role changed or children were found. cvd is never an
        // empty list here, since it is set only when visibility has entries.
        return if (assumedRole == viewNode.elementType
            && cvd.isNullOrEmpty()
        ) viewNode else viewNode.copy(
            elementType = assumedRole,
            children = cvd?.nonEmptyOrNull()
        )
    }

    /**
     * Hook; returning false makes children ignore this group's scroll offset.
     */
    open fun shouldTraverse(view: View): Boolean = true

    /**
     * Default capture hands the child, its render rect, the clipped child area and the accumulated
     * scales straight to viewConsumer. The parent argument is there for overrides.
     */
    open fun captureChild(
        view: ViewGroup,
        childView: View,
        childRect: Rect,
        viewClipRect: Rect,
        viewScaleX: Float,
        viewScaleY: Float,
        viewConsumer: ViewConsumer<View, Rect, Rect, Float, Float, ViewNode>
    ): ViewNode {
        return viewConsumer(
            childView,
            childRect,
            viewClipRect,
            viewScaleX,
            viewScaleY
        )
    }

    /**
     * A childless ViewGroup is recorded by drawing. Everything else, including non-group views, is
     * traversed, which replaces the base rule that only plain View is traversed. The base
     * captureView calls this override too.
     */
    override fun classifyView(view: View): ViewTraversalMode {
        return if (view is ViewGroup
            && view.getChildCount() == 0
        ) {
            ViewTraversalMode.CANVAS
        } else {
            ViewTraversalMode.TRAVERSE
        }
    }

    companion object {
        /**
         * Resource id of the fragment container tag; null until a lookup succeeds. It is shared
         * across every walker instance.
         */
        var fragmentContainerTag: Int? = null
    }

    /**
     * Float.compare orders NaN after every number and -0.0 before 0.0.
     */
    private class DepthComparator : Comparator<Pair<Float, ViewNode>> {
        override fun compare(o1: Pair<Float, ViewNode>, o2: Pair<Float, ViewNode>): Int {
            return compareFloats(
                o1.first,
                o2.first
            )
        }
    }
}
