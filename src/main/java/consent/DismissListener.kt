/*
 * Callback that CookiesDelegateImpl invokes after hiding the popup in dismiss.
 */
package consent

fun interface DismissListener {
    fun onDismiss()
}
