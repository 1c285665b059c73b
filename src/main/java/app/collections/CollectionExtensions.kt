/*
 * Return new collections: a list with the items at two positions swapped, or a set with an item
 * added or removed.
 */
package app.collections

fun <T> List<T>.moveItem(fromPosition: Int, toPosition: Int): List<T> {
    val result = this.toMutableList()
    result[fromPosition] = this[toPosition]
    result[toPosition] = this[fromPosition]
    return result
}

fun <T> Set<T>.toggleItem(item: T): Set<T> {
    return if (this.contains(item)) this - item else this + item
}
