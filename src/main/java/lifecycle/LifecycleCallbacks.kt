package lifecycle

/**
 * Provides an event-driven callback mechanism for
 * lifecycle methods.
 */
interface LifecycleCallbacks {
    /**
     * Invoked when the lifecycle is stopped.
     */
    fun onStopped()

    /**
     * Invoked when the lifecycle is started.
     */
    fun onStarted()
}
