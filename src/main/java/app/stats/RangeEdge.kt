/*
 * Module-internal marker for the START or END edge of a range.
 */
package app.stats

internal enum class RangeEdge {
  START,
  END;
}
