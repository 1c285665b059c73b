/*
 * Player account statuses, each paired with the string value that represents it.
 */
package app.user2

enum class PlayerStatus(val value: String) {
  ANONYM("anonym"),
  TEMPORARY("temporary"),
  EXPIRED("expired"),
  VERIFIED("verified"),
  POS_FULL_VERIFIED("POSFullVerified"),
  SCAN_FULL_VERIFIED("SCANFullVerified"),
  NOT_KNOWN("not_known")
}
