/*
 * A three-way state where UNKNOWN sits beside VISIBLE and HIDDEN; the splash preview lambda passes
 * VISIBLE.
 */
package splash

enum class SelteMex { UNKNOWN, VISIBLE, HIDDEN}
