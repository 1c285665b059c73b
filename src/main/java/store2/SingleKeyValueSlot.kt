/*
 * Holds a single value in a ValueCell that starts as null and belongs to one ownerKey. Keys are
 * matched by reference identity, so an equal but distinct App2 instance counts as a different key.
 * Both get and setValueFor send a mismatched key to CheckFailures.fail before touching the cell.
 */
package store2

import preconditions.CheckFailures
import state.ValueCell
import state.createValueCell

class SingleKeyValueSlot(
    private val ownerKey: App2<*>,
) : JalveDorFooterBindingBase() {
    private val valueCell: ValueCell<Any?> = createValueCell(null)

    override fun isOwnedBy(key: App2<*>): Boolean = key === ownerKey

    override fun <T> get(key: App2<T>): T? {
        if (key !== ownerKey) {
            CheckFailures.fail("Check failed.")
        }
        // The unchecked cast holds only if setValueFor stored a T for this same key, or the cell
        // still holds its initial null.
        return readValue() as T?
    }

    fun <T> setValueFor(key: App2<T>, value: T) {
        if (key !== ownerKey) {
            CheckFailures.fail("Check failed.")
        }
        writeValue(value)
    }

    private fun readValue(): Any? {
        return valueCell.getValue()
    }

    private fun writeValue(value: Any?) {
        valueCell.setValue(value)
    }
}
