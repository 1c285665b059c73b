/*
 * Three visibility levels, marked for Moshi without a generated adapter.
 */
package app.settings2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VisibilityScope {
  NONE,
  HIGHER,
  ALL;
}
