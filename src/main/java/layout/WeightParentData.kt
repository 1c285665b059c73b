package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/**
 * Modifier node that writes its weight and fill into the child's RowColumnParentData. It reuses an
 * instance left by earlier modifiers, or creates a fresh one when none exists.
 */
internal class WeightParentData(
    var weight: Float,
    var fill: Boolean,
) : Modifier.Node(), ParentDataModifierNode {

    override fun Density.modifyParentData(parentData: Any?): RowColumnParentData {
        return ((parentData as? RowColumnParentData) ?: RowColumnParentData()).also {
            it.weight = weight
            it.fill = fill
        }
    }
}
