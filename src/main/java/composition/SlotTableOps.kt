/*
 * Moves a slot table's position toward an anchor's slot, notifies an applier as it goes, and
 * counts units along the way. Both public entry points first run applyRemovals up to the target
 * index, which calls applier.up for each step whose current parent is a group. countAndApply then
 * seeds its count from countUnitsInGroup and loops while the table's size is below the anchor
 * slot. Inserting a node resets the count.
 */
package composition

import runtime.Anchor
import runtime.Applier
import runtime.SlotTable
import runtime.checkFailed

fun insertAndCount(slots: SlotTable, anchor: Anchor, applier: Applier<Any?>): Int {
    return countAndApply(slots, anchor, applier)
}

fun applyFrom(slots: SlotTable, applier: Applier<Any?>, index: Int) {
    applyRemovals(slots, applier, index)
}

// Counts the units between the nearest enclosing group and the current position.
private fun countUnitsInGroup(slots: SlotTable): Int {
    // If no ancestor is a group, parent ends at -1 and the scan below starts from index 0.
    val total = slots.size
    var parent = slots.currentParent
    while (true) {
        if (parent < 0 || slots.isGroup(parent)) {
            break
        }
        parent = slots.parentOf(parent)
    }
    var index = parent + 1
    var result = 0
    // A group's end marker resets the count to 0. Otherwise a group adds 1 and any other entry
    // adds its unitCountAt, and spanAt skips the whole entry. For example, a group followed by an
    // entry with 3 units yields 4.
    while (index < total) {
        if (slots.isEnd(total, index)) {
            if (slots.isGroup(index)) {
                result = 0
            }
            index++
        } else {
            if (slots.isGroup(index)) {
                result++
            } else {
                result += slots.unitCountAt(index)
            }
            index += slots.spanAt(index)
        }
    }
    return result
}

/**
 * Requires size to be below the anchor slot on entry and equal to it on exit, and checkFailed is
 * raised otherwise.
 */
private fun countAndApply(slots: SlotTable, anchor: Anchor, applier: Applier<Any?>): Int {
    val anchorSlot = slots.indexOf(anchor)
    if (!(slots.size < anchorSlot)) {
        checkFailed("Check failed")
    }
    applyRemovals(slots, applier, anchorSlot)
    var count = countUnitsInGroup(slots)
    while (slots.size < anchorSlot) {
        if (slots.isGroupStart(anchorSlot)) {
            if (slots.isNodeStart()) {
                applier.insertNode(slots.nodeAt(slots.size))
                count = 0
            }
            slots.endGroup()
        } else {
            count += slots.cursorUnitCount()
        }
    }
    if (slots.size != anchorSlot) {
        checkFailed("Check failed")
    }
    return count
}

/**
 * Each step is bracketed by startRemoval and endRemoval. The group test reads currentParent after
 * startRemoval, so it sees the position that startRemoval leaves.
 */
private fun applyRemovals(slots: SlotTable, applier: Applier<Any?>, targetIndex: Int) {
    while (!slots.reachedIndex(targetIndex)) {
        slots.startRemoval()
        if (slots.isGroup(slots.currentParent)) {
            applier.up()
        }
        slots.endRemoval()
    }
}
