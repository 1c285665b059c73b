/*
 * Supplies the current player id, which may be null.
 */
package app.panic

interface PlayerIdProvider {
  val playerId: String?
}
