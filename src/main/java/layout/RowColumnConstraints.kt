/*
 * Stores the main axis bounds in the width slots and the cross axis bounds in the height slots of
 * a Constraints value. This lets the same measuring code serve both rows and columns.
 * toOrientedConstraints translates layout constraints into this form, and toLayoutConstraints
 * turns them back. Both swap the axes only for Vertical.
 */
package layout

import androidx.compose.ui.unit.Constraints

// Constraints expressed along the main and cross axes, packed as width/height constraints.
@JvmInline
internal value class RowColumnConstraints(private val packed: Constraints) {
    companion object {
        /**
         * Argument order is main min, main max, cross min, cross max, which map to minWidth,
         * maxWidth, minHeight and maxHeight of the packed value.
         */
        inline fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMin: Int, crossAxisMax: Int): RowColumnConstraints {
            return RowColumnConstraints(Constraints(mainAxisMin, mainAxisMax, crossAxisMin, crossAxisMax))
        }

        /**
         * Each bound that is left out keeps its current value, so passing only mainAxisMax changes
         * that bound alone.
         */
        fun copyConstraints(
            constraints: RowColumnConstraints,
            mainAxisMin: Int = constraints.packed.minWidth,
            mainAxisMax: Int = constraints.packed.maxWidth,
            crossAxisMin: Int = constraints.packed.minHeight,
            crossAxisMax: Int = constraints.packed.maxHeight
        ): RowColumnConstraints {
            return RowColumnConstraints.createConstraints(mainAxisMin, mainAxisMax, crossAxisMin, crossAxisMax)
        }

        /**
         * Example: Vertical with width 0..100 and height 10..200 gives a main axis of 10..200 and
         * a cross axis of 0..100.
         */
        fun Constraints.toOrientedConstraints(orientation: Orientation): RowColumnConstraints {
            val isHorizontal = orientation == Orientation.Horizontal
            return createConstraints(
                if (isHorizontal) minWidth else minHeight,
                if (isHorizontal) maxWidth else maxHeight,
                if (isHorizontal) minHeight else minWidth,
                if (isHorizontal) maxHeight else maxWidth
            )
        }

        /**
         * Reverses toOrientedConstraints when given the same orientation, so the Vertical example
         * above returns width 0..100 and height 10..200.
         */
        fun RowColumnConstraints.toLayoutConstraints(orientation: Orientation): Constraints {
            if (orientation == Orientation.Horizontal) {
                return Constraints(
                    packed.minWidth,
                    packed.maxWidth,
                    packed.minHeight,
                    packed.maxHeight
                )
            } else {
                return Constraints (
                    packed.minHeight,
                    packed.maxHeight,
                    packed.minWidth,
                    packed.maxWidth
                )
            }
        }
    }
}
