/*
 * Contract for starting and stopping a timer within a caller-supplied coroutine scope.
 */
package app.maintenance2

import kotlinx.coroutines.CoroutineScope

interface TimerProvider {
    fun startTimer()
    fun stopTimer()
    fun bindScope(coroutineScope: CoroutineScope)
}
