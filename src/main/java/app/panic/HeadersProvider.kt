package app.panic

/**
 * Maps header names to values and is fetched anew on each call.
 */
interface HeadersProvider {
  fun getHeaders(): Map<String, String>
}
