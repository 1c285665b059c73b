/*
 * Ties the timer to a lifecycle: it runs from onStart until onStop, so it pauses whenever the
 * owner stops.
 */
package app.maintenance2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TimerLifecycleObserver(
    private val provider: TimerProvider
) : DefaultLifecycleObserver {
    
    override fun onStart(owner: LifecycleOwner) {
        provider.startTimer()
    }
    
    override fun onStop(owner: LifecycleOwner) {
        provider.stopTimer()
    }
}
