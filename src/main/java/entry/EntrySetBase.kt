/*
 * Base for a mutable entry set whose membership test is left to subclasses.
 */
package entry

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : kotlin.collections.AbstractMutableSet<E>() {

    /**
     * Final, so every lookup goes through matchesEntry.
     */
    final override operator fun contains(element: E): Boolean {
        return matchesEntry(element)
    }

    /** Tells whether [element] belongs to this set. */
    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    override fun remove(element: E): Boolean = super.remove(element)

}
