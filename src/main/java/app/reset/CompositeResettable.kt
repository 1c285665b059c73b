/*
 * Single suspending reset operation, invoked by CompositeResetable on the I/O dispatcher.
 */
package app.reset

interface CompositeResettable {
    suspend fun reset()
}
