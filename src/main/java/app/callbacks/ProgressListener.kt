/*
 * Declares a callback that receives progress updates as floating-point values.
 */
package app.callbacks

interface ProgressListener {
    fun onProgress(progress: Float)
}
