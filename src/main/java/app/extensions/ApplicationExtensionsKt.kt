package app.extensions

/**
 * Returns the shared [AppInstance] instance.
 */
fun App.getAppInstance(): AppInstance {
    // Ignores the receiver; every App gets the same shared instance.
    return AppInstance.getInstance()
}
