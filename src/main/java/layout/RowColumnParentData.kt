/*
 * Accessors that read row and column parent data from a child and still work when the data is
 * absent. Without it, weight is 0, fill is true, there is no cross-axis alignment and isRelative
 * is false.
 */
package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Yields null when parentData is null or of another type, because the cast uses as?.
 */
internal fun IntrinsicMeasurable.rowColumnParentData(): RowColumnParentData? = parentData as? RowColumnParentData

internal fun Placeable.rowColumnParentData(): RowColumnParentData? = parentData as? RowColumnParentData

internal fun RowColumnParentData?.isRelative() = this.getCrossAxisAlignment()?.isRelative ?: false

internal fun RowColumnParentData?.getWeight() = this?.weight ?: 0f

internal fun RowColumnParentData?.isFill() = this?.fill ?: true

internal fun RowColumnParentData?.getCrossAxisAlignment() = this?.crossAxisAlignment
