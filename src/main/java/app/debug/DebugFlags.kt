/*
 * Keeps one process-wide flag that starts false; enable switches it on and nothing here resets it.
 */
package app.debug

object DebugFlags {

  private var enabled = false

  @JvmStatic
  fun enable() {
    enabled = true
  }

  private val className = DebugFlags::class.java.canonicalName

}
