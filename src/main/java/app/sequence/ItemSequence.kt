/*
 * Pairs an item count with a Sequence of items of type T.
 */
package app.sequence

interface ItemSequence<T> {
    val count: Int

    fun items(): Sequence<T>
}
