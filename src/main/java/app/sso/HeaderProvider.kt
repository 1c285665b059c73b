/*
 * Single-method contract for building request headers from credentials, HTTP method, path and
 * body.
 */
package app.sso

public fun interface HeaderProvider {
  public fun buildHeaders(
    password: String?,
    biometry: ByteArray?,
    method: String,
    urlPath: String,
    request: String,
  ): Map<String, String>
}
