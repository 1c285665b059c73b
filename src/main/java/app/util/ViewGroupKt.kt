/*
 * Iterates a ViewGroup's direct children by index; each Sequence pass makes a fresh iterator, and
 * childCount is read again on every hasNext.
 */
package app.util

import android.view.View
import android.view.ViewGroup

fun ViewGroup.asSequence() = object: Sequence<View> {
    override fun iterator(): Iterator<View> {
        return this@asSequence.iterator()
    }
}

fun ViewGroup.iterator(): Iterator<View> {
    val parent = this

    return object: Iterator<View> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < parent.childCount
        }

        override fun next(): View {
            // Past the last child getChildAt returns null, so this throws.
            return parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
    }
}
