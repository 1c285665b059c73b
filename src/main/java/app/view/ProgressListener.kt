/*
 * Float progress callback; as a non-fun interface, Kotlin callers implement it with object
 * expressions.
 */
package app.view

interface ProgressListener {
    fun onProgress(progress: Float)
}
