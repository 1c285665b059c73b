/*
 * Single-method interface supplying header names mapped to values, so a lambda can implement it.
 */
package app.panic

fun interface HeadersProvider {
  fun getHeaders(): Map<String, String>
}
