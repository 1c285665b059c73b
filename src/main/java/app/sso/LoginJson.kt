/*
 * Shared JSON setup that ignores unknown keys, parses strictly and writes default values.
 */
package app.sso

import kotlinx.serialization.json.Json

public val ssoJson: Json = Json {
  ignoreUnknownKeys = true
  isLenient = false
  encodeDefaults = true
}
