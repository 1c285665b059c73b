/*
 * Mutable list whose writes never touch the current backing list. Each write copies that list into
 * a fresh ArrayList, applies the change there and stores the copy in a ValueHolder. Reads use
 * whatever list the holder has at that moment, so an iterator keeps walking the list it started
 * on.
 */
package app.collections2

internal class CopyOnWriteList<T>(value: List<T>) : AbstractMutableList<T>() {
    private val holder = ValueHolder<List<T>>(value)

    constructor() : this(emptyList())

    /**
     * Capacity is size plus capacityDiff, floored at zero: size 3 gives 4 for add and 0 for clear.
     * If block throws, the holder keeps the old list.
     */
    private fun <R> modify(capacityDiff: Int, block: (ArrayList<T>) -> R): R {
        with(ArrayList<T>((size + capacityDiff).coerceAtLeast(0))) {
            addAll(this@CopyOnWriteList)
            val result = block(this)
            holder.value = this
            return result
        }
    }

    override fun clear() {
        modify(-size) { it.clear() }
    }

    override fun contains(element: T) = holder.value.contains(element)

    override val size: Int get() = holder.value.size
    override fun get(index: Int): T = holder.value[index]

    override fun indexOf(element: T): Int = holder.value.indexOf(element)

    override fun isEmpty(): Boolean = holder.value.isEmpty()

    override fun iterator(): MutableIterator<T> = holder.value.iterator() as MutableIterator<T>

    override fun lastIndexOf(element: T): Int = holder.value.lastIndexOf(element)

    override fun remove(element: T): Boolean = modify(-1) { it.remove(element) }

    override fun set(index: Int, element: T): T = modify(0) {
        it.set(index, element)
    }

    override fun add(index: Int, element: T) {
        modify(1) { it.add(index, element) }
    }

    override fun removeAt(index: Int): T = modify(-1) { it.removeAt(index) }
}
