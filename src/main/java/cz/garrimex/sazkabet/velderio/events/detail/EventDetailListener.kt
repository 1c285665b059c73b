/*
 * A single callback that lets an implementer react when detail content updates.
 */
package cz.garrimex.sazkabet.velderio.events.detail

interface EventDetailListener {
    fun onDetailUpdated()
}
