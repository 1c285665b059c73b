package app.a11y.checks

import app.a11y.model.ViewNode

/**
 * A callback that offsets each visited [ViewNode.DetectedItem] by the given delta (vx, vy)
 * and collects it into [results].
 */
class OffsetAndCollectAction(
    val vx: Int,
    val vy: Int,
    val results: MutableList<ViewNode.DetectedItem>
) : (ViewNode.DetectedItem) -> Unit {
    override fun invoke(item: ViewNode.DetectedItem) {
        // Offsets the item's own Rect in place, so the caller's item changes too.
        item.bounds.offset(vx, vy)
        results.add(item)
    }
}
