/*
 * Sealed ranking contract; changePayload returns null unless an implementer overrides it.
 */
package app.sport2

sealed interface Rank {
  fun value(): Int
  fun isSameKind(other: Rank): Boolean
  fun matches(other: Rank): Boolean
  fun changePayload(other: Rank): Any? = null
}
