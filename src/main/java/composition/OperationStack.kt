/*
 * A stack of operations whose int and object arguments are packed end to end into shared flat
 * arrays, with each operation declaring how many of each it takes. pushOperation appends an
 * operation and reserves its argument slots, and StackWriter then fills the object slots of the
 * newest operation by offset from the end. executeAll runs the operations in push order through an
 * OperationCursor that keeps running offsets into both arrays, then clears the stack. moveLastTo
 * pops the newest operation together with its arguments and pushes them onto another stack.
 */
package composition

import lang.SerializerAnnotation
import runtime.Applier
import runtime.RememberManager
import runtime.SlotTable

class OperationStack : OperationBase() {
    var operations = arrayOfNulls<Operation>(16)
    var ints = IntArray(16)
    var objects = arrayOfNulls<Any>(16)
    /**
     * intCount and objectCount always equal the sums of intCount and objectCount over the
     * operations currently held, because pushOperation, moveLastTo and clear update all three
     * counters together.
     */
    var operationCount = 0
    var intCount = 0
    var objectCount = 0
    private var flags = 0

    /**
     * Reads the arguments of the current operation: intIndex and objectIndex start at 0 and move
     * past each finished operation's arguments, so parameter p is relative to the current
     * operation's first slot.
     */
    inner class OperationCursor : ArgumentReader {
        private var operationIndex = 0
        private var intIndex = 0
        private var objectIndex = 0

        val currentOperation: Operation
            get() = operations[operationIndex]!!

        override fun getInt(parameter: Int): Int {
            return ints[intIndex + parameter]
        }

        override fun <T> getObject(parameter: Int): T {
            @Suppress("UNCHECKED_CAST")
            return objects[objectIndex + parameter] as T
        }

        /**
         * Offsets advance before the operation index so they match the next operation. For
         * example, after an operation with 2 ints and 1 object, intIndex is 2 and objectIndex is
         * 1. Returning false on the last operation is what ends executeAll's do-while loop.
         */
        fun advance(): Boolean {
            if (operationIndex >= operationCount) {
                return false
            }
            val operation = currentOperation
            intIndex += operation.intCount
            objectIndex += operation.objectCount
            operationIndex++
            return operationIndex < operationCount
        }
    }

    /**
     * Writes object arguments of the most recently pushed operation, at base objectCount minus
     * that operation's objectCount. For example, with objectCount 5 and a last operation taking 3
     * objects, the base is 2 and parameter 1 lands at index 3. It must be used after the push and
     * before any further push, because a later push would shift the base.
     */
    @JvmInline
    value class StackWriter(private val stack: OperationStack) {
        fun <T> setValue(parameter: Int, value: T) {
            val stack = stack
            val operation = stack.operations[stack.operationCount - 1]!!
            stack.objects[stack.objectCount - operation.objectCount + parameter] = value
        }

        fun <T, U> setTwoValues(parameter1: Int, value1: T, parameter2: Int, value2: U) {
            val stack = stack
            val operation = stack.operations[stack.operationCount - 1]!!
            val baseIndex = stack.objectCount - operation.objectCount
            val objects = stack.objects
            objects[baseIndex + parameter1] = value1
            objects[parameter2 + baseIndex] = value2
        }

        fun <T, U, V> setThreeValues(parameter1: Int, value1: T, parameter2: Int, value2: U, parameter3: Int, value3: V) {
            val stack = stack
            val operation = stack.operations[stack.operationCount - 1]!!
            val baseIndex = stack.objectCount - operation.objectCount
            val objects = stack.objects
            objects[baseIndex + parameter1] = value1
            objects[parameter2 + baseIndex] = value2
            objects[baseIndex + parameter3] = value3
        }

        fun <T, U, V, W> setFourValues(parameter1: Int, value1: T, parameter2: Int, value2: U, parameter3: Int, value3: V, parameter4: Int, value4: W) {
            val stack = stack
            val operation = stack.operations[stack.operationCount - 1]!!
            val baseIndex = stack.objectCount - operation.objectCount
            val objects = stack.objects
            objects[parameter1 + baseIndex] = value1
            objects[parameter2 + baseIndex] = value2
            objects[parameter3 + baseIndex] = value3
            objects[baseIndex + parameter4] = value4
        }
    }

    /**
     * Grows by the current size, capped at 1024, but never to less than required. For example, 16
     * needing 20 gives 32, 4096 needing 4097 gives 5120, and 16 needing 100 gives 100.
     */
    private fun newCapacity(currentSize: Int, requiredSize: Int): Int {
        val growthAmount = currentSize.coerceAtMost(1024)
        return (currentSize + growthAmount).coerceAtLeast(requiredSize)
    }

    private fun growInts(currentSize: Int, requiredSize: Int) {
        val newIntArray = IntArray(newCapacity(currentSize, requiredSize))
        ints.copyInto(newIntArray, startIndex = 0, endIndex = currentSize)
        ints = newIntArray
    }

    private fun growObjects(currentSize: Int, requiredSize: Int) {
        val newObjectArray = arrayOfNulls<Any>(newCapacity(currentSize, requiredSize))
        objects.copyInto(newObjectArray, startIndex = 0, endIndex = currentSize)
        objects = newObjectArray
    }

    /**
     * Called only when the array is full. It grows by operationCount, capped at 1024, so 16
     * becomes 32.
     */
    private fun growOperations() {
        val growthAmount = operationCount.coerceAtMost(1024)
        val newSize = operationCount + growthAmount
        val newOperationArray = arrayOfNulls<Operation>(newSize)
        operations.copyInto(newOperationArray, startIndex = 0, endIndex = operationCount)
        operations = newOperationArray
    }

    /**
     * Object slots are nulled so the stack stops holding their references. The int and operation
     * arrays keep their old contents, which later pushes overwrite.
     */
    fun clear() {
        operationCount = 0
        intCount = 0
        objects.fill(null, 0, objectCount)
        objectCount = 0
    }

    fun invokeIfReady(operation: Operation) {
        // For example, bitsNeeded 3 gives -1 ushr 29 = 7. Zero gets its own case because JVM shift
        // distances are taken mod 32, so -1 ushr 32 would leave every bit set.
        val bitsNeeded = operation.intCount
        // Mask with the lowest bitsNeeded bits set.
        val requiredMask = if (bitsNeeded == 0) 0 else -1 ushr (32 - bitsNeeded)
        if (flags == requiredMask) {
            operation.objectCount
        }
    }

    /**
     * Each operation gets the cursor as its argument reader. The stack is cleared afterwards even
     * when it was empty, but clear is not reached if an operation throws.
     */
    fun executeAll(applier: Applier<*>, slots: SlotTable, rememberManager: RememberManager) {
        // The guard is needed because the do-while reads operation 0 before any bounds check.
        if (isNotEmpty()) {
            val cursor = OperationCursor()
            do {
                cursor.currentOperation.execute(cursor, applier, slots, rememberManager)
            } while (cursor.advance())
        }
        clear()
    }

    fun size(): Int {
        return operationCount
    }

    fun isEmpty(): Boolean {
        return size() == 0
    }

    fun isNotEmpty(): Boolean {
        return size() != 0
    }

    /**
     * The stack must not be empty, since index -1 would throw. The operation is pushed onto other
     * first, so other's arrays grow and its counters already cover the new arguments. The copies
     * then target the freshly reserved tail at other.objectCount or other.intCount minus the
     * operation's counts. For example, with objectCount 5 and 2 objects, source slots 3 and 4 move
     * into other's last two slots and are nulled here.
     */
    fun moveLastTo(other: OperationStack) {
        val lastOperation = operations[--operationCount]!!
        operations[operationCount] = null
        other.pushOperation(lastOperation)
        objects.copyInto(other.objects, other.objectCount - lastOperation.objectCount, objectCount - lastOperation.objectCount, objectCount)
        objects.fill(null, objectCount - lastOperation.objectCount, objectCount)
        ints.copyInto(other.ints, other.intCount - lastOperation.intCount, intCount - lastOperation.intCount, intCount)
        objectCount -= lastOperation.objectCount
        intCount -= lastOperation.intCount
    }

    fun push(operation: Operation) {
        pushOperation(operation)
    }

    /**
     * Reserves argument space but does not fill it. Reserved object slots are null after clear or
     * moveLastTo and are filled through StackWriter. Reserved int slots may still hold earlier
     * values.
     */
    fun pushOperation(operation: Operation) {
        if (operationCount == operations.size) {
            growOperations()
        }
        val requiredIntSize = intCount + operation.intCount
        val currentIntSize = ints.size
        if (requiredIntSize > currentIntSize) {
            growInts(currentIntSize, requiredIntSize)
        }
        val requiredObjectSize = objectCount + operation.objectCount
        val currentObjectSize = objects.size
        if (requiredObjectSize > currentObjectSize) {
            growObjects(currentObjectSize, requiredObjectSize)
        }
        operations[operationCount++] = operation
        intCount += operation.intCount
        objectCount += operation.objectCount
    }

    @SerializerAnnotation
    override fun toString(): String = super.toString()
}
