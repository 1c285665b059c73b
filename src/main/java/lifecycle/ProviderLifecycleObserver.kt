package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards the start and stop events of a lifecycle to the given provider.
 */
class ProviderLifecycleObserver(
    private val provider: LifecycleCallbacks,
) : DefaultLifecycleObserver {
    /**
     * Start and stop can repeat many times for one owner, so the provider sees repeated pairs.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        provider.onStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        provider.onStopped()
    }
}
