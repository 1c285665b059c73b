/*
 * Marks items that expose an outcome; being sealed, its implementers sit in this package and
 * module.
 */
package app.jalvedor

sealed interface OutcomeProvider {
  val outcomeItem: OutcomeItem
}
