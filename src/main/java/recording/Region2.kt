/*
 * Two fixed region values, EU and US, with no attached data.
 */
package recording

enum class Region2 {
  EU,
  US
}
