/*
 * Two modes of baseline handling: NONE or BASE.
 */
package app.stats

enum class BaselineMode {
  NONE,
  BASE;
}
