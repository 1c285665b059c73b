// Stand-in for the Smartlook SDK's MutableListObserver (not served here), written from its one
// caller: a mutable list over the given one that tells the observer of each element added.
package com.smartlook.sdk.common.datatype

class MutableListObserver<T>(
    private val list: MutableList<T>,
    private val observer: Observer<T>,
) : MutableList<T> by list {

    interface Observer<T> {
        fun onAdded(element: T) {}

        fun onRemoved(element: T) {}
    }

    override fun add(element: T): Boolean {
        val added = list.add(element)
        if (added) observer.onAdded(element)
        return added
    }

    override fun remove(element: T): Boolean {
        val removed = list.remove(element)
        if (removed) observer.onRemoved(element)
        return removed
    }
}
