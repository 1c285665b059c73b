/*
 * Serializes System.loadLibrary calls by locking on this object.
 */
package app.sqlite.bundled

object NativeLibrary {

    fun loadLibrary(name: String) {
        synchronized(this) {
            System.loadLibrary(name)
        }
    }
}
