/*
 * Client apps, each tied to its own fixed path string.
 */
package app.panic

enum class ClientApp(val path: String) {
  LOTERIE("garrimex"),
  BET("sazkabet"),
  HRY("sazkahry"),
}
